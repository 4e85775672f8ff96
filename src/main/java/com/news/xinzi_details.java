/*
 * Loads the salary payment details layout and puts the title text into the show_title view through
 * myfunction.setView; it fetches nothing and keeps no state of its own.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

//薪资发放详情
public class xinzi_details extends myBaseActivity {
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzi_details);
        myfunction.setView(context,R.id.show_title,"薪资发放详情");
    }


    public void click_xinzi_details(View view) {
    }
}
