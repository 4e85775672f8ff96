/*
 * Shows a help and feedback screen. onCreate loads the layout and sets the title, then mmdatacc
 * fills a fixed list of nine identical help strings through bangzhu_fankuiAdapter_Adapter.
 * subimit_fanhui has the signature of a layout onClick handler and opens yijian_fankui.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.yijian_fankui;
import com.obtanix.adapter.bangzhu_fankuiAdapter_Adapter;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rennevia.myConfig.myfunction;

public class bangzhu_fankui extends myBaseActivity {
	
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bangzhu_fankui);
		myfunction.setView(mContext, R.id.show_title, "帮助与反馈");
		
		
		// This must run after setContentView, because mmdatacc looks up its RecyclerView by id in
		// that layout.
		mmdatacc();
	}
	
	//单子项目
	public  void mmdatacc(){
		List<String> mm_listcc=new ArrayList<>();
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		mm_listcc.add("帮助信息，我的帮助...");
		

		XRecyclerView mRecyclerView=(XRecyclerView)findViewById(R.id.mm_recyclerview_mmcc);
		//禁止滑动
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setFocusable(false);

		LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);

		// Pull-to-refresh and load-more are both off because the nine strings are the whole list.
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(false);


	   BaseAdapter mAdapter=new bangzhu_fankuiAdapter_Adapter(mContext);
		mRecyclerView.setAdapter(mAdapter);
		//最后添加
		mAdapter.setListAll(mm_listcc);
	}

	public void subimit_fanhui(View view){
		// The Intent carries no extras, and this screen stays on the back stack under
		// yijian_fankui.
		Intent intent=new Intent(mContext, yijian_fankui.class);
		startActivity(intent);
	}

	
	
	
}
