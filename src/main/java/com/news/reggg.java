/*
 * Runs the registration form. onCreate subscribes to the event bus, launches reg_xieyi_xieyi and
 * wires the code button to send_tel_code. send_tel_code checks the phone field and calls
 * get_okhttp3_data_send_message; when that succeeds, it starts a 60-second TimeCount that greys
 * out and locks the button until onFinish restores it. The reggg handler validates five
 * FormEditText fields, compares the two passwords and posts the form through okhttp3_request_data.
 * A "butongyi_reg_xieyiccc" string arriving on the event bus closes this screen.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.andreabaccega.widget.FormEditText;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.reggg_bean;
import com.news.data_bean.send_message_bean;

import java.util.HashMap;
import java.util.Map;

import myview.SharpTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class reggg extends myBaseActivity {
    /**
     * The countdown is created once in onCreate and started only after a code request succeeds.
     */
    private TimeCount mmmtime;
    private Context context = this;
    /**
     * Held as a field because both TimeCount callbacks repaint this button and change whether it
     * accepts clicks.
     */
    private SharpTextView btn_getcode222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reggg);
        // Subscribing here is what lets mmBusDataString receive String events.
        register_event_bus();
        // The agreement screen is launched at once, so it opens on top of the form every time this
        // activity is created.
        startActivity(new Intent(context, reg_xieyi_xieyi.class));
        myfunction.setView(context, R.id.show_title,"立即注册");
        // A 60000 ms total with a 1000 ms step gives roughly one onTick per second, which locks
        // the code button for 60 seconds.
        mmmtime = new TimeCount(60000, 1000);
        btn_getcode222 = (SharpTextView) findViewById(R.id.btn_getcode222);
        btn_getcode222.setOnClickListener(new View.OnClickListener(){// 获取短信验证码
            public void onClick(View view) {
                send_tel_code();
            }
        });
    }

    /**
     * Delivered on the main thread because it may call finish(). Any string other than the one
     * checked below is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String str) {
        print.string("接收普通：" + str);
        if (str.equals("butongyi_reg_xieyiccc")) {
            finish();
        }
    }
    //============================= 验证码  ===============================
    public void send_tel_code() {
        // Only emptiness and an exact length of 11 are checked here. For example, "1380013800" (10
        // characters) is rejected, and no other format check follows.
        String tel = ((EditText) findViewById(R.id.tel)).getText().toString();
        if (tel.isEmpty()) {
            mmdialog.showError("请输入手机号");
            return;
        } else if (tel.length() != 11) {
            mmdialog.showError("手机号错误");
            return;
        }
        get_okhttp3_data_send_message(tel);
    }
    public void get_okhttp3_data_send_message(String ph){
        HashMap<String, Object> mmp = new HashMap<String, Object>();
            mmp.put("phonenumber", ph);
        okhttp3net.getInstance().get("/interfaces/sendvalicode", mmp, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                send_message_bean mmbean = new Gson().fromJson(data, send_message_bean.class);
                // Only a returncode of "000000" counts as sent. Any other code shows nothing and
                // leaves the button clickable.
                if(mmbean.getReturncode().equals("000000")){
                    mmdialog.showSuccess("验证发送成功");
                    // The countdown starts here rather than on click, so a failed request leaves
                    // the button usable for another try.
                    mmmtime.start();
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }
    //============================= 注册  ===============================
    public void reggg(View v) {
        FormEditText[] allFields = {
                (FormEditText) findViewById(R.id.tel),
                (FormEditText) findViewById(R.id.name),
                (FormEditText) findViewById(R.id.telcode),
                (FormEditText) findViewById(R.id.pass),
                (FormEditText) findViewById(R.id.pass_r)};
        boolean allValid = true;
        for (FormEditText field : allFields) {
            // testValidity is called before the &&, so every field is tested and can show its own
            // error even after an earlier one failed. If allValid came first, short-circuiting
            // would skip the remaining fields.
            allValid = field.testValidity() && allValid;
        }
        if (!allValid) {
            return;
        }
        // The two passwords are compared only after every field has passed its own validator.
        String pass_r = myfunction.getView(context, R.id.pass_r);
        String pass = myfunction.getView(context, R.id.pass);
        if(!pass.equals(pass_r)){
            mmdialog.showError("两次输入的密码不一致");
            return;
        }
        //====  检测验证码
        String code = ((EditText) findViewById(R.id.telcode)).getText().toString();
        // telcode is also among the validated fields; this empty check is a second guard placed
        // just before the network call.
        if (code.isEmpty()) {
            mmdialog.showError("请输入短信验证码");
        } else {
            okhttp3_request_data();
        }
    }

    public void okhttp3_request_data(){
        Map<String, Object> params = new HashMap<String, Object>();
        // Values are read from the views again at send time. parentNum is sent as typed, because
        // it is not one of the validated fields.
        params.put("phonenumber",myfunction.getView(context, R.id.tel));
        params.put("password",myfunction.getView(context, R.id.pass));
        params.put("name",myfunction.getView(context, R.id.name));
        params.put("parentnumber",myfunction.getView(context, R.id.parentNum));
        params.put("validcode",myfunction.getView(context, R.id.telcode));
        okhttp3net.getInstance().post("/interfaces/userregist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                reggg_bean mybean = new Gson().fromJson(data, reggg_bean.class);
                // On "000000", a success message shows and the context goes to
                // myfunction.yanchi_finish. Otherwise, the server's errormsg is shown.
                if(mybean.getReturncode().equals("000000")){
                    mmdialog.showSuccess("注册成功");
                    myfunction.yanchi_finish(context);
                }else{
                    mmdialog.showError(mybean.getErrormsg());
                }
            }

            @Override
            public void onError(String data) {
                // Network failures are only logged, with no message to the user.
                Log.e("-------",data);
            }
        });

    }





    public void update_loginpass(View v) {
        startActivity(new Intent(context, update_loginpass.class));
    }

    public void return_login(View v) {//  返回
        finish();
    }
    /*时间间隔类*/
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture表示以毫秒为单位倒计时的总数，countDownInterval表示间隔多少毫秒调用一次 onTick 方法
        }

        /**
         * Once the 60 seconds run out, restores the "on" colours, re-enables clicks and puts back
         * the original label.
         */
        @Override
        public void onFinish() {//计时完毕时触发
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
            // Clicks are blocked on every tick, so send_tel_code cannot run again during the
            // countdown.
            btn_getcode222.setClickable(false);
            // Integer division shows whole seconds left; for example, 45999 ms gives "(45) 秒".
            btn_getcode222.setText("("+millisUntilFinished / 1000 + ") 秒");
        }
    }
}
