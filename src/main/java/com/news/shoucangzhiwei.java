/*
 * Shows the activity_shoucangzhiwei layout with "收藏职位" passed to myfunction.setView for
 * show_title. click_shoucangzhiwei has an empty body, so its click does nothing.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class shoucangzhiwei extends myBaseActivity {
    private Context context = this;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoucangzhiwei);
        myfunction.setView(context, R.id.show_title, "收藏职位");
    }

    public void click_shoucangzhiwei(View v) {

    }
}
