/*
 * Shows two money tabs, wages (gongzi, the default) and small change (lingqian), each with a
 * balance line and a paged list. data_type holds the chosen tab and decides both the list URL in
 * get_mm_list_data and the withdrawal screen tixian_adddd opens. The tab handlers switch
 * data_type, reload that tab's balance and call setRefreshing(true) so the loading listener
 * reloads page 1. page_now is shared by the listener, the request callbacks and mm_handle_adapter:
 * it goes up on load-more and back down when a page fails or comes back empty. Parsed pages reach
 * the adapter one second later through a Handler.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.lingqian_Adapter;
import com.obtanix.data_bean.lingqian_beann;
import com.obtanix.data_bean.mm_gongzi_bean;
import com.obtanix.data_bean.yueee_bean;
import com.obtanix.gongzi_tixian;
import com.obtanix.user_chongzhi;
import com.obtanix.yinhangka_bangding;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.CalcUtils;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class zhifu_guanli extends myBaseActivity {
	TextView tab_111,tab_222;
	private Context context=this;
	private XRecyclerView mRecyclerView;
	private lingqian_Adapter mAdapter;
	/**
	 * Next page to ask for, starting at 1; at 1 the adapter's rows are replaced rather than
	 * extended.
	 */
	private int page_now=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhifu_guanli);
		myfunction.setView(context, R.id.show_title, "支付管理");
		findViewById(R.id.guanli).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.guanli)).setText("充值");
        ((TextView) findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,user_chongzhi.class));
            }
        });
		tab_111= (TextView) findViewById(R.id.tab_111);
		tab_222= (TextView) findViewById(R.id.tab_222);

		mRecyclerView = (XRecyclerView)findViewById(R.id.mm_recyclerview);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setAutoMeasureEnabled(true);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);

		mAdapter = new lingqian_Adapter(this);
		mRecyclerView.setAdapter(mAdapter);
		//设置刷新样式
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreEnabled(true);
        //设置加载监听事件
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
				// A pull resets to page 1 so mm_handle_adapter replaces the rows.
				page_now=1;
				get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
				// The page is advanced before the request, so a failed or empty reply must step
				// page_now back for the same page to be asked for again.
				page_now++;
				get_mm_list_data();

            }
        });
        // No list request is made directly here: the refresh path loads page 1 of the default
        // gongzi list.
        mRecyclerView.setRefreshing(true);
		get_okhttp3_data_yueeee();	//余额
		get_okhttp3_data_get_gongzi();	//工资余额
	}
	/**
	 * Requests page 1 of xinzilist with cat_id 12 only for its wage total; the rows from that
	 * endpoint come through get_mm_list_data.
	 */
	public void get_okhttp3_data_get_gongzi(){
		Map<String, Object> getmap = new HashMap<String, Object>();
		getmap.put("page", 1);
		getmap.put("cat_id", "12");
		okhttp3net.getInstance().get("/index/xinzilist", getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson=new Gson();
				// getAllmoney is shown after a ¥ sign as it is, with no number formatting, unlike
				// the balance in get_okhttp3_data_yueeee.
				mm_gongzi_bean gongzi_bean= gson.fromJson(data,mm_gongzi_bean.class);
				((TextView) findViewById(R.id.gongzi_yue)).setText("¥"+gongzi_bean.getAllmoney());
			}

			@Override
			public void onError(final String error) {
				print.all(error);

			}
		});
	}
	public void bangding_ka(View view){
		startActivity(new Intent(context, yinhangka_bangding.class));
	}
	/**
	 * Starts as gongzi to match the tab shown first; only lingqian and gongzi assign it.
	 */
	String data_type="gongzi";
	public void tixian_adddd(View view){
		// Any value other than gongzi opens tixian_add, so the lingqian tab withdraws through that
		// screen.
		if(data_type.equals("gongzi")){
			startActivity(new Intent(context, gongzi_tixian.class));
		}else{
			startActivity(new Intent(context, tixian_add.class));
		}
	}
	public void lingqian(View view){
		// data_type is set before the refresh below so the reload asks for lingqianlist.
		data_type="lingqian";
		get_okhttp3_data_yueeee();
		findViewById(R.id.gongzi_yue).setVisibility(View.GONE);
		findViewById(R.id.mm_yueee).setVisibility(View.VISIBLE);
		tab_111.setTextColor(context.getResources().getColor(R.color.text2));
		tab_222.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
		tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004_2));
		tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005_2));
		mRecyclerView.setRefreshing(true);
	}
	public void gongzi(View view){
		data_type="gongzi";
		get_okhttp3_data_get_gongzi();
		findViewById(R.id.gongzi_yue).setVisibility(View.VISIBLE);
		findViewById(R.id.mm_yueee).setVisibility(View.GONE);
		tab_111.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
		tab_222.setTextColor(context.getResources().getColor(R.color.text2));
		tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004));
		tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005));
		mRecyclerView.setRefreshing(true);
	}
	public void get_mm_list_data(){
		Map<String, Object> getmap = new HashMap<String, Object>();
		// pageNo goes as an int taken from page_now, and pageSize as the string 10.
		getmap.put("pageNo", page_now);
		getmap.put("pageSize", "10");
		String url="/index/lingqianlist";

		// url starts as lingqianlist, so a data_type that is neither value falls back to that
		// list.
		if(data_type.equals("lingqian")){
			url="/index/lingqianlist";
		}else if(data_type.equals("gongzi")){
			url="/index/xinzilist";
		}

		okhttp3net.getInstance().get(url, getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson=new Gson();
				lingqian_beann list_bean= gson.fromJson(data,lingqian_beann.class);
				List<lingqian_beann.DatalistBean> mm_mydata=list_bean.getDatalist();
				// A reply without datalist becomes an empty list, which mm_handle_adapter treats
				// as no data on page 1 or as the end of the list on later pages.
				if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
				}
				mm_handle_adapter(mm_mydata);

			}

			@Override
			public void onError(final String error) {
				print.all(error);
				// The page asked for did not come: end the spinner, and ask for that page again next time.
				if(page_now>1){
					page_now--;
				}
				// Both spinners are stopped because the failed request may have come from either a
				// pull or a load-more.
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();

			}
		});
	}
	public void mm_handle_adapter(final List<lingqian_beann.DatalistBean> mm_mydata){
		if(mm_mydata==null){
			return;
		}
		// Rows are applied 1000 ms later, and page_now is read when the runnable runs, not when
		// the reply arrived.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				findViewById(R.id.no_data).setVisibility(View.GONE);
				// Page 1 replaces all rows and shows no_data only when it is empty; later pages
				// append.
				if(page_now==1){
					if(mm_mydata.size()==0){
						findViewById(R.id.no_data).setVisibility(View.VISIBLE);
					}
					mAdapter.setListAll(mm_mydata);
					mRecyclerView.refreshComplete();//完成刷新
				}else{
					// An empty later page ends loading: the alert is shown and page_now steps
					// back, for example from 3 to 2, so the next load-more asks for page 3 again.
					if(mm_mydata.size()==0){
						mAdapter.notifyDataSetChanged();
						mRecyclerView.loadMoreComplete();
						myfunction.layout_ceng_alert(mRecyclerView,"没有数据了...");
						page_now--;
					}else{

						mAdapter.addItemsToLast(mm_mydata);
						mRecyclerView.loadMoreComplete();//完成加载更多
					}
				}

			}
		}, 1000);
	}
	/**
	 * Fetches the small-change balance from queryyue with pageNo 1 and cat_id 12.
	 */
	public void get_okhttp3_data_yueeee(){

		Map<String, Object> getmap = new HashMap<String, Object>();
		getmap.put("pageNo", 1);
		getmap.put("cat_id", "12");
		okhttp3net.getInstance().get("/index/queryyue", getmap, new okhttp3net.HttpCallBack() {
			@Override
			public void onSusscess(String data) {
				Gson gson=new Gson();
				yueee_bean yue_bean= gson.fromJson(data,yueee_bean.class);
				// yue is parsed to a double and formatted by CalcUtils.baoliu_must; a null reply,
				// a null yue or non-numeric text throws, is caught, and leaves the balance text as
				// it was.
				try {
					((TextView) findViewById(R.id.mm_yueee)).setText("¥"+ CalcUtils.baoliu_must(Double.valueOf(yue_bean.getYue())));
				}catch (Exception e){
				}
			}

			@Override
			public void onError(final String error) {
				print.all(error);

			}
		});
	}
}
