/*
 * Loads the invitation list layout and puts its title text into show_title through
 * myfunction.setView; no list data is requested, and the activity holds no state.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

//邀请列表
public class yaoqingliebiao extends myBaseActivity {
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingliebiao);
        myfunction.setView(context,R.id.show_title,"邀请列表");
    }

    public void click_yaoqingliebiao(View view) {
    }
}
