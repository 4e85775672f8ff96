/*
 * Shows the 账号与安全 screen by inflating activity_zhanghaoanquan and passing that title with the
 * show_title id to myfunction.setView; click_zhanghaoanquan does nothing.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class zhanghaoanquan extends myBaseActivity {
	private Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhanghaoanquan);
		myfunction.setView(context, R.id.show_title, "账号与安全");
	}
	public void click_zhanghaoanquan(View v){
	}
}
