/*
 * Shows the pingjia details layout under the title "一张页面", set through myfunction.setView; the
 * screen keeps no state beyond its own Context.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class pingjia_details extends myBaseActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingjia_details);
        myfunction.setView(context, R.id.show_title, "一张页面");
    }

    //点击【评价详细】
    public void click_pingjia_details(View view) {
    }
}
