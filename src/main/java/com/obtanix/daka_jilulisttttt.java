/*
 * Lists clock-in records one page at a time for a chosen month. ini_jiazai_my_data sets up an
 * XRecyclerView with pull-to-refresh, load-more and an empty-state header, then starts a refresh.
 * A refresh resets page_now to 1 and a load-more increments it. Both then call get_mm_list_data,
 * which sends page_now and yearmoney to /index/dakalist and passes the parsed list to
 * mm_handle_adapter. After one second, that method replaces the rows for page 1 or appends them
 * for later pages. start_time picks a month and starts a new refresh.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.daka_jilulisttttt_Adapter;
import com.obtanix.data_bean.daka_jilulisttttt_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class daka_jilulisttttt extends myBaseActivity {
	private Context mContext=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daka_jilulisttttt);
		myfunction.setView(mContext, R.id.show_title, "数据列表");
		ini_jiazai_my_data();
	}

	private XRecyclerView mRecyclerView;
	private daka_jilulisttttt_Adapter mAdapter;
	LinearLayout no_datacc;
	/**
	 * This is the 1-based page to request. onRefresh sets it to 1 and onLoadMore increments it
	 * before the request. A failed request steps it back, and so does an empty later page.
	 */
	private int page_now=1;
	void ini_jiazai_my_data(){
		mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
		//线性布局
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setAutoMeasureEnabled(true);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(layoutManager);//这里用线性显示 类似于list view
		mAdapter = new daka_jilulisttttt_Adapter(this);
		mRecyclerView.setAdapter(mAdapter);

		//listview for nodata
		View view= LayoutInflater.from(mContext).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(),false);
		mRecyclerView.addHeaderView(view);
		// mm_handle_adapter shows no_datacc when page 1 has no rows and hides it when rows arrive.
		no_datacc=(LinearLayout)view.findViewById(R.id.no_datacc);

		mRecyclerView.setFootViewText(mContext.getString(R.string.mloading),mContext.getString(R.string.mnomore));
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreEnabled(true);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				page_now=1;
				get_mm_list_data();
			}

			@Override
			public void onLoadMore() {
				page_now++;
				get_mm_list_data();
				// This runs right after the request starts. It does something only when page_now
				// has just become 2, which is the first load-more after a refresh.
				handle_bottom_bug();
			}
		});
		// The XRecyclerView runs onRefresh from this call, and the first page-1 load depends on it
		// because nothing else calls get_mm_list_data at startup.
		mRecyclerView.setRefreshing(true);

	}

	/**
	 * This is the month filter, sent in yyyyMM form. It holds 000000 until a month is picked in
	 * start_time.
	 */
	String yearmoney="000000";
	public void start_time(View view){
		// The picker shows year, month and day columns, from the first three flags. Only the year
		// and month of the chosen date are used: yyyy-MM for the label and yyyyMM for the request.
		TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
				String mmStime=format1.format(date);
				((TextView)findViewById(R.id.start_time)).setText(mmStime);

				SimpleDateFormat format2 = new SimpleDateFormat("yyyyMM");
				yearmoney=format2.format(date);
				// This triggers onRefresh, so page 1 is reloaded with the new yearmoney.
				mRecyclerView.setRefreshing(true);
			}
		}).setType(new boolean[]{true, true, true, false, false, false})
				.isDialog(false)// 非Dialog模式
				.build();
		pvTime.show();
	}


	public  void get_mm_list_data(){
		Map<String,Object> paramsMap=new HashMap<>();
		// page and yearmoney are read when the call is made, so callers set them first.
		paramsMap.put("page",page_now);
		paramsMap.put("yearmoney",yearmoney);
		okhttp3net.getInstance().get("/index/dakalist", paramsMap, new okhttp3net.HttpCallBack() {

			@Override
			public void onSusscess(String json) {
				daka_jilulisttttt_bean mrrr_bean=new Gson().fromJson(json, daka_jilulisttttt_bean.class);
				// getDatalist may return null. mm_handle_adapter treats the exception from size()
				// on null the same way as an empty list.
				List<daka_jilulisttttt_bean.DatalistBean> mm_mydata=mrrr_bean.getDatalist();
				mm_handle_adapter(mm_mydata);
			}

			@Override
			public void onError(String data) {
				print.all(data);
				// The page asked for did not come: end the spinner, and ask for that page again next time.
				if(page_now>1){
					page_now--;
				}
				// Both completion calls are made because the failed request may have come from
				// either a refresh or a load-more.
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();
			}

		});
	}


	//list for handle
	public void mm_handle_adapter(List<daka_jilulisttttt_bean.DatalistBean> mm_mydata){
		Handler mHandler=new Handler();
		// The update is posted with a 1000 ms delay, so the refresh or load-more spinner stays
		// visible for at least that long after the reply arrives.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// page_now is read when the runnable runs, not when the reply arrived. A refresh
				// or load-more started within that second changes which branch runs.
				if(page_now==1){
					//第一页,判断当前有数据吗
					try{
						mm_mydata.size();//有数据，执行继续
					}catch (Exception e){
						//没有数据不许执行(显示空数据)
						mRecyclerView.setLoadingMoreEnabled(false);//禁用加载更多功能
						no_datacc.setVisibility(View.VISIBLE);
						//隐藏刷新头部
						mRecyclerView.refreshComplete();
						return;
					}
					// An empty page 1 turns load-more off and shows the empty header. setListAll
					// still runs, with the empty list.
					if(mm_mydata.size()==0){
						mRecyclerView.setLoadingMoreEnabled(false);//禁用加载更多功能
						no_datacc.setVisibility(View.VISIBLE);
					}else{
						//有数据
						mRecyclerView.setLoadingMoreEnabled(true);//启用加载更多功能
						no_datacc.setVisibility(View.GONE);
					}

					mAdapter.setListAll(mm_mydata);//设置并且重绘

					//隐藏刷新头部
					mRecyclerView.refreshComplete();
				}else{

					//判断当前有数据吗
					try{
						mm_mydata.size();//有数据，执行继续
					}catch (Exception e){
						//没有数据不许执行(显示空数据)
						mAdapter.notifyDataSetChanged();
						mRecyclerView.loadMoreComplete();
						mRecyclerView.setNoMore(true);
						return;
					}
					// An empty later page marks the end. setNoMore stops further loads, and
					// page_now steps back to the last page that had rows. For example, if page 3
					// comes back empty, page_now is left at 2.
					if(mm_mydata.size()==0){
						mAdapter.notifyDataSetChanged();
						mRecyclerView.loadMoreComplete();
						mRecyclerView.setNoMore(true);
						page_now--;
					}else{

						//加载更多数据
						mAdapter.addItemsToLast(mm_mydata);//设置并且重绘

						// The no-more state is not set here, so load-more stays active after rows
						// are appended.
						mRecyclerView.loadMoreComplete();
					}


				}
			}
		},1000);
	}


	//第二页解决bug
	public  void handle_bottom_bug(){
		//解决xrecyclerview bug
		if(page_now==2){
			//第二页加载不了
			//移动一下距离就好了
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					//移动1000距离
					mRecyclerView.scrollBy(0,1000);
				}
			},200);//0.2秒以后
		}
	}
}
