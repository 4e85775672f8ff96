/*
 * Shows a pull-to-refresh list of companies for the category code passed in the intent. onCreate
 * reads treeCode, treeName and type from the intent, and then initView sets up the list and starts
 * the first refresh. The refresh listener calls get_mm_list_data, which requests one page from
 * /index/classifycompanylist and passes the parsed items to mm_handle_adapter. page_now is shared
 * by all three: the listener sets it, the request sends it, and both the error path and the
 * empty-page path step it back.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.qiye_list_Adapter;
import com.news.data_bean.zhiwei_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class qiye_list extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private qiye_list_Adapter mAdapter;
    private Context context = this;
    /**
     * One-based page number sent as pageNo; each pull-to-refresh resets it to 1.
     */
    private int page_now = 1;
    private String treeCode = "";
    private String treeName = "";
    String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhiwei_list);
        myfunction.setView(context, R.id.show_title, "企业列表");
        treeCode = getIntent().getStringExtra("treeCode");
        treeName = getIntent().getStringExtra("treeName");
        print.string("treeCode" + treeCode);
        print.string("treeName" + treeName);
        myfunction.setView(context, R.id.show_title, "职位列表");
        try {
            type = getIntent().getStringExtra("type");
            print.string("type=" + type);
        } catch (Exception e) {
            print.all(e.getMessage());
        }

        initView();
    }

    private void initView() {

        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);        //让RecyclerView自己测量大小就行了，宽度会match_parent,高度会wrap_content
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new qiye_list_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPullRefreshEnabled(true);         //开启下拉刷新
        // Loading more is switched off here, but the listener below still handles onLoadMore and
        // the page counter for it.
        mRecyclerView.setLoadingMoreEnabled(false);         //关闭上拉加载
        //RecyclerView的刷新事件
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
        // This runs after the listener is attached, so turning on the spinner runs onRefresh,
        // which makes the first request; nothing else in this class starts the load.
        mRecyclerView.setRefreshing(true);
    }

    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<>();
        // The request carries the current page, the category code and the type taken from the
        // intent.
        params.put("pageNo", page_now);
        params.put("treeCode", treeCode);
        params.put("type", type);
        okhttp3net.getInstance().get("/index/classifycompanylist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Throws if the response parses to null; a null datalist is taken as an empty
                // page.
                List<zhiwei_list_bean.DatalistBean> mydata = null;
                zhiwei_list_bean mm = new Gson().fromJson(data, zhiwei_list_bean.class);
                mydata = mm.getDatalist();
                if(mydata==null){
                    mydata=new ArrayList<>();
                }
                mm_handle_adapter(mydata);
            }

            @Override
            public void onError(String data) {
                Log.e("-------", data);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Applies one page of results one second after it arrives, through a Handler bound to the
     * looper of the calling thread. Page 1 replaces the whole list and shows the no_data view when
     * it is empty; later pages are appended. An empty later page shows an alert and steps page_now
     * back, e.g. from 3 to 2, so the next load-more asks for page 3 again rather than 4.
     */
    public void mm_handle_adapter(final List<zhiwei_list_bean.DatalistBean> mm_mydata) {
        if (mm_mydata == null)
            return;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Hidden first so that a non-empty result clears an earlier empty state.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0)
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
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
