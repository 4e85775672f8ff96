/*
 * Security-settings screen: it inflates activity_anquanshezhi, sets the page title and makes the
 * title-bar save button visible.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class anquanshezhi extends myBaseActivity {
	
	
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_anquanshezhi);          
		
		myfunction.setView(context, R.id.show_title, "安全设置");
		
		myfunction.setView(context, R.id.guanli, "保存");
		findViewById(R.id.guanli).setVisibility(View.VISIBLE);
		
    }
	
	
	
	public void click_anquanshezhi(View v)
	{
		
	} 
	
	
	
	
	
	
}
