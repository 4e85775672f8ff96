/*
 * Shows the leave-request layout under the title "请假", set through myfunction.setView; the screen
 * keeps no state beyond its own Context.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class qingjia extends myBaseActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qingjia);
        myfunction.setView(context, R.id.show_title, "请假");
    }

    //点击【请假】
    public void click_qingjia(View view) {
    }
}
