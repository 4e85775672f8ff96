/*
 * Shows a withdrawal screen drawn under a transparent status bar. onCreate loads the layout,
 * registers for events and fetches the text of type tixianconfirm from /index/gettext into
 * mcontent. gongzi_dao_lingq calls /index/tixiantolingqian with no parameters. It then shows
 * either success or the server's error and closes the screen through yanchi_finish. mmcc_data_list
 * builds a fixed list of seven gongzi_tixian_bean rows and shows it in a list that does not
 * scroll.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.gongzi_tixian_Adapter;
import com.obtanix.data_bean.gongzi_tixian_bean;
import com.obtanix.data_bean.linaxi_kef_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class gongzi_tixian extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gongzi_tixian);
		// This has no effect below API 21.
		setStatusBar_chen_toumcc();
		//注册事件
		register_event_bus();

		get_okhttp3_data_gettext();

	}

	/**
	 * The request has the same shape as the text fetch in lianxi_kefu, but with type
	 * tixianconfirm. Only the reply's text field is used. On failure the error is only logged and
	 * mcontent keeps its layout text.
	 */
	public  void get_okhttp3_data_gettext(){
		Map<String,Object> paramsMap=new HashMap<>();
		paramsMap.put("page",1);
		paramsMap.put("type","tixianconfirm");
		okhttp3net.getInstance().get("/index/gettext", paramsMap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String json) {
				linaxi_kef_bean mrrr_bean=new Gson().fromJson(json, linaxi_kef_bean.class);
				//设置data
				((TextView)findViewById(R.id.mcontent)).setText(mrrr_bean.getText());
			}
			@Override
			public void onError(String data) {
				print.all(data);
			}
		});
	}

	/**
	 * The View parameter exists only to match the layout onClick signature.
	 */
	public  void gongzi_dao_lingq(View view){
		get_okhttp3_data();
	}

	public  void get_okhttp3_data(){
		Map<String,Object> paramsMap=new HashMap<>();
		okhttp3net.getInstance().get("/index/tixiantolingqian", paramsMap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String json) {
				c_bean mrrr_bean=new Gson().fromJson(json, c_bean.class);
				// Success here means a returncode of "success", not the "000000" that daka_click
				// checks. The screen closes in both branches, after the message is shown.
				if(mrrr_bean.getReturncode().equals("success")){
					mmdialog.showSuccess("操作成功");
					myfunction.yanchi_finish(mContext);
				}else{
					mmdialog.showError(mrrr_bean.getErrormsg());
					myfunction.yanchi_finish(mContext);
				}
			}
			@Override
			public void onError(String data) {
				// A network failure is only logged. No message is shown and the screen stays open.
				print.all(data);
			}

		});
	}


	//单子项目
	public  void mmcc_data_list(){
		// All seven rows use the same second value, "1". Pull-to-refresh and load-more are off, so
		// the list stays at these rows.
		List<gongzi_tixian_bean> mm_listcc=new ArrayList<>();
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类1","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类2","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类3","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类4","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类5","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类6","1"));
		mm_listcc.add(new gongzi_tixian_bean("我是测试分类7","1"));

		XRecyclerView mRecyclerView=(XRecyclerView)findViewById(R.id.mm_recyclerview_mmcc);
		//禁止滑动
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setFocusable(false);
		//线性布局
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于list view

		//禁止下拉刷新和加载更多的两个参数
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(false);


	   BaseAdapter mAdapter=new gongzi_tixian_Adapter(mContext);
		mRecyclerView.setAdapter(mAdapter);
		//最后添加
		mAdapter.setListAll(mm_listcc);
	}

	/**
	 * From API 21 on, LAYOUT_FULLSCREEN lets the content draw behind the status bar, which is made
	 * transparent here. LAYOUT_STABLE keeps the insets steady when the system bars change.
	 */
	protected void setStatusBar_chen_toumcc() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View decorView =getWindow().getDecorView();
			int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
			decorView.setSystemUiVisibility(option);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
	}
	/**
	 * EventBus delivers gongzi_tixian_bean events here on the main thread while this object is
	 * registered. The body does nothing with them.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void mmBusData(gongzi_tixian_bean mmssBean){
	}
}
