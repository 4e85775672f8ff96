/*
 * Loads the feedback layout and puts its title text into show_title through myfunction.setView;
 * nothing is submitted or fetched, and no state is held.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class yijian_fankui extends myBaseActivity {
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian_fankui);
        myfunction.setView(context,R.id.show_title,"意见反馈");


    }

    public void click_yijian_fankui(View view) {
    }
}
