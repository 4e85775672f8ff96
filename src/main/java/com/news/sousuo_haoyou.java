/*
 * Lists friend search results for the "keyword" extra from the launching Intent, in a paged
 * XRecyclerView. The refresh and load-more callbacks set page_now (back to 1, or one higher) and
 * call get_mm_list_data, which GETs /index/searchfriend with pageNo and searchtext. Parsed rows go
 * to mm_handle_adapter, which waits one second, then replaces the rows for page 1 or appends them
 * for later pages. It also steps page_now back when a later page is empty. page_now is the one
 * piece of state all these steps share.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.sousuo_haoyou_Adapter;
import com.news.data_bean.sousuo_haoyou_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class sousuo_haoyou extends myBaseActivity {
    private Context context = this;
    private XRecyclerView mRecyclerView;
    private sousuo_haoyou_Adapter mAdapter;
    /**
     * The page to request next. The listener changes it before each call, and the callbacks may
     * undo an increment.
     */
    private int page_now = 1;
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo_haoyou);
        myfunction.setView(context, R.id.show_title, "搜索好友结果");
        // If the Intent lacks the extra, this replaces the empty default with null.
        keyword = getIntent().getStringExtra("keyword");
        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置纵向
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new sousuo_haoyou_Adapter(sousuo_haoyou.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(true);//是否启用下拉刷新功能
        mRecyclerView.setLoadingMoreEnabled(true);//是否启用上拉加载功能
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() { //设置下拉刷新和上拉加载更多的回调监听
            @Override
            public void onRefresh() {
                page_now = 1;//需要在这里重置页码
                get_mm_list_data();
            }
            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });
        // Opening the screen in the refreshing state fires onRefresh, which loads page 1 for the
        // first time.
        mRecyclerView.setRefreshing(true);// 刷新
    }

    /**
     * 请求数据
     */
    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", page_now);
        params.put("searchtext", keyword);
        okhttp3net.getInstance().get("/index/searchfriend", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // A null datalist is turned into an empty list, so an empty first page still
                // reaches the "no data" view.
                List<sousuo_haoyou_bean.DatalistBean> mmlist = new Gson().fromJson(data,sousuo_haoyou_bean.class).getDatalist();
                if (mmlist == null) {
                    mmlist = new ArrayList<>();
                }
                mm_handle_adapter(mmlist);
            }
            @Override
            public void onError(String data) {
                print.all(data);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    public void mm_handle_adapter(final List<sousuo_haoyou_bean.DatalistBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }
        // The update to the views and adapter is posted to run 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // page_now is checked when the Runnable runs, not when the response was parsed.
                if (page_now == 1) {// 第一次请求下来的数据
                    // Only on page 1 can the no_data view become visible; it is hidden again at
                    // the start of every update.
                    if (mm_mydata.size() == 0) {//有可能第一页就没有数据了
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    // Replaces every row, so a refresh drops any pages loaded earlier.
                    mAdapter.setListAll(mm_mydata);// 获取数据
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();//之前没有notify，所以先提示一下Adapter更新了
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // For example, if page 4 comes back empty, page_now returns to 3, and the
                        // next load-more requests page 4 again.
                        page_now--;//没有数据了，就应该把页码再-1
                        return;
                    }
                    // A non-empty later page is added after the existing rows.
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 1000);
    }





}
