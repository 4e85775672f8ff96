/*
 * Shows a static screen: onCreate loads the activity_guanyu_yike layout and sets the title.
 * click_guanyu_yike takes a View and has an empty body, so it does nothing.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class guanyu_yike extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanyu_yike);
		myfunction.setView(mContext, R.id.show_title, "关于亿科");
	}

	public void click_guanyu_yike(View view){
	}
}
