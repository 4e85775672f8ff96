/*
 * Shows the time and address of an interview passed in by the caller. onCreate reads a
 * MianshiinfoBean from the mianshi_bean Serializable extra and writes getMstime and getMsadress
 * into two text views.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.yitouzhiwei_bean;

import rennevia.myConfig.myfunction;

public class mianshi_detailss extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mianshi_detailss);
		myfunction.setView(mContext, R.id.show_title, "面试详情");
		//获取值
		try{
			yitouzhiwei_bean.DatalistBean.MianshiinfoBean mc_bean=(yitouzhiwei_bean.DatalistBean.MianshiinfoBean)getIntent().getSerializableExtra("mianshi_bean");
			//设置值
			((TextView)findViewById(R.id.time)).setText(mc_bean.getMstime());
			((TextView)findViewById(R.id.address)).setText(mc_bean.getMsadress());

		}catch (Exception e){

		}

	}
}
