/*
 * Daily-management detail screen: it inflates activity_guanli_details and sets its title, and
 * click_guanli_details takes a View as click handlers do.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class guanli_details extends myBaseActivity {
	
	
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanli_details);          
		
		myfunction.setView(context, R.id.show_title, "日常管理详情");
		
    }
	
	
	
	
	
	public void click_guanli_details(View v)
	{
		
	}   
	
	
	
	
	
}
