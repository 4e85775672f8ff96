/*
 * A test screen for JPush: its buttons open JPushMainActivity, print the device's registration ID
 * and show it in a toast, and resume or stop the push service. It extends AppCompatActivity
 * directly, not a base activity.
 */
package com.syvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.mczpappkk.m3k_dd_4k.R;
import com.mmJPush.JPushMainActivity;

import rennevia.myTools.print;

public class ztest_jpush extends AppCompatActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_jpush);
        context = this;
    }

    public void click_mme_go(View v) {
        startActivity(new Intent(this, JPushMainActivity.class));
    }

    //获取极光推送的注册id
    public void click_get_Registration_Id(View v) {
        // The application context, not the activity, is passed to every JPushInterface call and to
        // the toast.
        String mmID = JPushInterface.getRegistrationID(getApplicationContext());
        print.string(mmID);

        Toast.makeText(getApplicationContext(), mmID, Toast.LENGTH_SHORT).show();
    }

    //恢复推送服务
    public void start_jpush(View v) {
        JPushInterface.resumePush(getApplicationContext());
    }

    //停止推送服务
    public void stop_jpush(View v) {
        JPushInterface.stopPush(getApplicationContext());
    }
}
