/*
 * Shows a sample page with a push title and this install's JPush registration id in the message
 * view.
 */
package com.mmJPush;

import android.os.Bundle;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import cn.jpush.android.api.JPushInterface;

import rennevia.myConfig.myfunction;

/** The push screen: shows this device's push registration id. */
public class JPushMainActivity extends myBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_text_page);
        myfunction.setView(this, R.id.show_title, "极光推送");
        // The id is read once, at creation, so a registration that completes later does not appear
        // until the screen is created again.
        myfunction.setView(this, R.id.show_msg, "RegistrationID: " + JPushInterface.getRegistrationID(getApplicationContext()));
    }
}
