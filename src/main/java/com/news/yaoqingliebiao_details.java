/*
 * Loads the invitation detail layout and puts its title text into show_title through
 * myfunction.setView; it fetches nothing, and nothing is passed in from the Intent.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

//邀请列表详情页面
public class yaoqingliebiao_details extends myBaseActivity {
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaoqingliebiao_xiangqing);
        myfunction.setView(context,R.id.show_title,"邀请列表详情");
    }

    public void click_dachu(View view) {
    }
}
