/*
 * Loads a paged list from /index/querytixianlist into an XRecyclerView that supports
 * pull-to-refresh and load-more. Both gestures set page_now and call get_mm_list_data. That method
 * parses the JSON with Gson and passes the list to mm_handle_adapter. mm_handle_adapter waits one
 * second on a Handler, then replaces the adapter contents for page 1 or appends them for later
 * pages. page_now is the shared state: it steps back by one when a later page comes back empty or
 * the request fails, so the next load-more asks for the same page again.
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
import com.news.adapter.tixian_list_Adapter;
import com.news.data_bean.tixian_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class tixian_list extends myBaseActivity {

    private Context context = this;

    /**
     * Page number sent as pageNo; refresh resets it to 1, and each load-more adds 1 before the
     * request goes out.
     */
    private int page_now = 1; //首页是1开始
    private tixian_list_Adapter mAdapter;
    private XRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_list);
        myfunction.setView(context, R.id.show_title, "提现列表");

        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new tixian_list_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        //设置刷新和加载监听
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });

        // Runs after setLoadingListener. onCreate makes no direct call to get_mm_list_data, so the
        // first page depends on this refresh reaching onRefresh.
        mRecyclerView.setRefreshing(true);
    }

    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", page_now); //页码
        params.put("cid", "0"); //类别

        okhttp3net.getInstance().get("/index/querytixianlist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                tixian_list_bean mmdata = gson.fromJson(data, tixian_list_bean.class);
                List<tixian_list_bean.DatalistBean> mm_mydata = mmdata.getDatalist();
                // A response without datalist is treated as an empty page: on page 1 it shows the
                // no_data view, and on a later page it ends paging.
                if (mm_mydata == null) {
                    mm_mydata = new ArrayList<>();
                }

                mm_handle_adapter(mm_mydata);
            }

            public void onError(String error_info) {
                print.all(error_info);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    public void mm_handle_adapter(final List<tixian_list_bean.DatalistBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }
        // page_now is read when the runnable runs, one second after the response, not when the
        // request was sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏无数据空引导图
                findViewById(R.id.no_data).setVisibility(View.GONE);

                // Page 1 replaces every item, so a refresh drops the rows that earlier load-mores
                // appended.
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }

                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        //没有更多数据了
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // Example: load-more moves page_now from 3 to 4 and page 4 is empty, so
                        // page_now returns to 3 and the next load-more requests page 4 again.
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }


}
