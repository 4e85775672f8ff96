/*
 * Shows a static screen with no data loading and no handlers. It loads the activity_daka_list
 * layout and sets the title view to the text dakaJiLu.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class daka_jilu_list extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daka_list);
		myfunction.setView(mContext, R.id.show_title, "dakaJiLu");
	}
}
