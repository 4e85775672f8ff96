/*
 * Shows the activity_tongpin layout and sets its show_title view through myfunction.setView;
 * click_tongpin has the public void (View) shape that click handlers named in a layout need.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class tongpin extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongpin);
        myfunction.setView(context, R.id.show_title, "同聘");
    }

    public void click_tongpin(View view) {

    }
}
