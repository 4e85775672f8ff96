/*
 * Shows the activity_reg_xieyic layout and passes "APP" to myfunction.setView for show_title. The
 * click_reg_xieyic handler has an empty body, so pressing its view does nothing.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class reg_xieyic extends myBaseActivity {
    private Context context = this;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_xieyic);
        myfunction.setView(context, R.id.show_title, "APP");
    }

    public void click_reg_xieyic(View v) {

    }
}
