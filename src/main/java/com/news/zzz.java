/*
 * Opens a screen with the zzz layout and the title 测试, passed with the show_title id to
 * myfunction.setView; mc10100 takes a view and does nothing.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class zzz extends myBaseActivity {
	private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zzz);
		// context is assigned here, before setView reads it; as a field it starts out null.
		context=this;
		myfunction.setView(context, R.id.show_title, "测试");

	}
	public void mc10100(View view){
	}
}
