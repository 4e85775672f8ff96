/*
 * Logs a user in. login checks that the phone and password are filled, then posts them to
 * /interfaces/login. On return code "000000" it stores the token, user id and nickname with
 * myfunction.set_config, then replaces this screen with symenix. Other codes show the server's
 * error message, and transport errors are only logged. The other two handlers open the
 * registration and password-change screens.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.c_bean;
import com.rendador.user_info_bean;
import com.symenix.symenix;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

/**
 * Log in with phone and password: keeps the token the server answers and opens the main screen.
 */
public class UserLogin extends myBaseActivity {
    /**
     * The activity itself, used as the context for view lookups, dialogs and intents.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin);
        myfunction.setView(context, R.id.show_title, "用户登录");
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void login(View v) {
        String tel = myfunction.getView(context, R.id.tel);
        String pass = myfunction.getView(context, R.id.pass);
        // The phone is checked first, so with both fields empty only the phone prompt shows.
        if (tel.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        } else if (pass.isEmpty()) {
            mmdialog.showError("请输入密码");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phonenumber", tel);
        params.put("password", pass);
        // The post is asynchronous: the method returns at once and the result arrives in the
        // callback.
        okhttp3net.getInstance().post("/interfaces/login", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                user_info_bean mybean = new Gson().fromJson(data, user_info_bean.class);
                // Only this exact code logs in. Otherwise the same body is parsed again as c_bean
                // to read its error message.
                if (mybean.getReturncode().equals("000000")) {
                    // The values are stored before the next screen starts, so symenix can read
                    // them.
                    myfunction.set_config("token", mybean.getToken());
                    myfunction.set_config("uid", mybean.getUserinfo().getId());
                    myfunction.set_config("nickname", mybean.getUserinfo().getName());
                    startActivity(new Intent(context, symenix.class));
                    // finish removes the login screen from the back stack, so pressing back on the
                    // main screen does not return here.
                    finish();
                } else {
                    mmdialog.showError(new Gson().fromJson(data, c_bean.class).getErrormsg());
                }
            }

            @Override
            public void onError(String data) {
                // Only logged; the user gets no message when the request fails.
                print.all(data);
            }
        });
    }

    public void go_reg(View v) {
        startActivity(new Intent(context, reggg.class));
    }

    public void go_update_loginpass(View v) {
        startActivity(new Intent(context, update_loginpass.class));
    }
}
