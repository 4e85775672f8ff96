/*
 * Resets a login password using an SMS code. Tapping btn_getcode222 runs send_tel_code, which
 * checks the phone field and asks /interfaces/sendvalicode for a code. Only a success returncode
 * starts the 60-second TimeCount, which greys out and locks the button. check_edittext validates
 * the four form fields and the code. okhttp3_request_data then compares the two passwords and
 * posts phone, password and code to /interfaces/resetpwd, showing the server's errormsg whichever
 * way it answers.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.andreabaccega.widget.FormEditText;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.send_message_bean;
import com.news.data_bean.update_loginpass_bean;

import java.util.HashMap;
import java.util.Map;

import myview.SharpTextView;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

// 忘记密码 -> 设置新密码

public class update_loginpass extends myBaseActivity {

    private Context context = this;
    private SharpTextView btn_getcode222;
    /**
     * Created once in onCreate and reused for every code request; it is started only after a code
     * request succeeds.
     */
    private CountDownTimer mmmtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_loginpass);
        myfunction.setView(context, R.id.show_title, "修改密码");

        // 60000 ms in total with a tick every 1000 ms, so the button stays locked for about one
        // minute.
        mmmtime = new TimeCount(60000, 1000);
        btn_getcode222 = findViewById(R.id.btn_getcode222);
        btn_getcode222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send_tel_code();
            }
        });
    }

    public void send_tel_code() {
        String phonenumber = ((EditText) findViewById(R.id.tel)).getText().toString();
        if (phonenumber.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        }
        // Only the length is checked: any 11-character entry passes, while a 10-character one
        // stops here with an error.
        if (phonenumber.length() != 11) {
            mmdialog.showError("手机号错误");
            return;
        }

        get_okhttp3_data_send_message(phonenumber);
    }

    public void get_okhttp3_data_send_message(String phonenumber) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("phonenumber", phonenumber);

        okhttp3net.getInstance().get("/interfaces/sendvalicode", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                send_message_bean mybean = gson.fromJson(data, send_message_bean.class);
                // On any other returncode nothing is shown and the timer is not started, so the
                // button stays usable.
                if (mybean.getReturncode().equals("000000")) {
                    mmdialog.showSuccess("验证发送成功");

                    mmmtime.start();
                } else {
                    return;
                }
            }

            public void onError(String error_info) {
                print.all(error_info);
            }
        });

    }

    public void check_edittext(View view) {
        // findViewById's generic return lets these ids be typed as FormEditText; each id must name
        // a FormEditText in the layout, or building the array fails at runtime with a
        // ClassCastException.
        FormEditText[] allFields = {findViewById(R.id.tel), findViewById(R.id.telcode), findViewById(R.id.pass), findViewById(R.id.pass_r)};
        //下面这行代码是验证所有的FormEditText输入类型是否有效
        boolean allValid = true;
        for (FormEditText field : allFields) {
            // testValidity is called before the &&, so every field is checked and can show its own
            // error even after an earlier field fails; writing allValid && field.testValidity()
            // would stop at the first failure.
            allValid = field.testValidity() && allValid;
        }
        if (!allValid) {
            return;
        }

        String code = ((EditText) findViewById(R.id.telcode)).getText().toString();
        if (code.isEmpty()) {
            mmdialog.showError("请输入短信验证码");
            return;
        }

        // The server checks the code sent with the new password.
        okhttp3_request_data(null);
    }

    /**
     * v is not read in the body, which is why check_edittext can pass null.
     */
    public void okhttp3_request_data(View v) {
        String pass_r = myfunction.getView(context, R.id.pass_r);
        String pass = myfunction.getView(context, R.id.pass);

        // Example: pass "abc123" and pass_r "abc124" differ, so the error is shown and no request
        // is sent.
        if (!pass.equals(pass_r)) {
            mmdialog.showError("两次输入的密码不一致");
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phonenumber", myfunction.getView(context, R.id.tel));
        params.put("password", myfunction.getView(context, R.id.pass));
        params.put("validcode", myfunction.getView(context, R.id.telcode));

        okhttp3net.getInstance().post("/interfaces/resetpwd", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                update_loginpass_bean mydata = gson.fromJson(data, update_loginpass_bean.class);

                // Both outcomes show the server's errormsg text; only success goes on to call
                // myfunction.yanchi_finish with this context.
                if (mydata.getReturncode().equals("000000")) {
                    mmdialog.showSuccess(mydata.getErrormsg());
                    myfunction.yanchi_finish(context);
                } else {
                    mmdialog.showError(mydata.getErrormsg());
                }
            }

            public void onError(String error_info) {
                Log.e("-------", error_info);
            }
        });

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // After the last tick, restores the enabled colours and label and makes the button
            // clickable again.
            btn_getcode222.setTextColor(getResources().getColor(R.color.tel_text_color_on));
            btn_getcode222.getRenderProxy().setBorderColor(getResources().getColor(R.color.tel_border_color_on));
            btn_getcode222.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.tel_bg_color_on));
            btn_getcode222.setClickable(true);
            btn_getcode222.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            btn_getcode222.setTextColor(getResources().getColor(R.color.tel_text_color_off));
            btn_getcode222.getRenderProxy().setBorderColor(getResources().getColor(R.color.tel_border_color_off));
            btn_getcode222.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.tel_bg_color_off));
            btn_getcode222.setClickable(false);
            // Integer division drops the remainder: 42500 ms left shows 42.
            btn_getcode222.setText("(" + millisUntilFinished / 1000 + ") 秒");
        }
    }
}
