/*
 * Top-up and withdrawal screen: it inflates the chongzhi layout and sets the page title, and
 * click_chongzhi takes a View as click handlers do.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class chongzhi extends myBaseActivity {
	
	
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chongzhi);          
		
		myfunction.setView(context, R.id.show_title, "充值 / 提现");

    }
	
	
	
	
	
	
	public void click_chongzhi(View v)
	{
		
	} 
	
	
	
	
	
}
