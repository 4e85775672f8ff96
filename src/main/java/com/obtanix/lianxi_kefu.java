/*
 * Shows customer-service contact text. onCreate loads the layout and sets the title, then
 * get_okhttp3_data fetches the text of type lxkf from /index/gettext and writes it into the
 * lianxikefu view.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.linaxi_kef_bean;

import java.util.HashMap;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class lianxi_kefu extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianxi_kefu);
		myfunction.setView(mContext, R.id.show_title, "联系客服");
		get_okhttp3_data();
	}

	/**
	 * The request always asks for page 1, and only getText of the parsed linaxi_kef_bean is used.
	 * On failure the error is only logged, so the view keeps its layout text.
	 */
	public  void get_okhttp3_data(){
		Map<String,Object> paramsMap=new HashMap<>();
		paramsMap.put("page",1);
		paramsMap.put("type","lxkf");
		okhttp3net.getInstance().get("/index/gettext", paramsMap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String json) {
				linaxi_kef_bean mrrr_bean=new Gson().fromJson(json, linaxi_kef_bean.class);
				//设置data
				((TextView)findViewById(R.id.lianxikefu)).setText(mrrr_bean.getText());
			}
			@Override
			public void onError(String data) {
				print.all(data);
			}

		});
	}
}
