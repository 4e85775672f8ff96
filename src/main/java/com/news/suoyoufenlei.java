/*
 * Shows all categories in a four-column grid. onCreate calls get_okhttp3_data_big once, which GETs
 * /index/classifysmlist with a fixed pageNo of 1 and a cat_id of "12". On success, it builds the
 * XRecyclerView and a big_fenlei_Adapter inside the callback and fills it. Refresh and load-more
 * are both off, so this single request supplies all the data the screen gets.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.big_fenlei_Adapter;
import com.news.data_bean.fenlei_beannnc;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class suoyoufenlei extends myBaseActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suoyoufenlei);
        myfunction.setView(context, R.id.show_title, "所有分类");
        get_okhttp3_data_big();
    }

    /*分类*/
    public void get_okhttp3_data_big() {
        HashMap<String, Object> mmp = new HashMap<String, Object>();
        mmp.put("pageNo", 1);
        // cat_id is sent as the string "12", while pageNo is an integer; only page 1 is ever
        // requested.
        mmp.put("cat_id","12");
        okhttp3net.getInstance().get("/index/classifysmlist", mmp, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                fenlei_beannnc mybean = new Gson().fromJson(data, fenlei_beannnc.class);

                XRecyclerView mRecyclerView;
                BaseAdapter mAdapter;
                // The list view is set up only once a response has parsed, and each success
                // attaches a new adapter.
                mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
                mRecyclerView.setNestedScrollingEnabled(false);//禁用嵌套滚动
                mRecyclerView.setFocusable(false);//不要重新聚焦
                mRecyclerView.setLayoutManager(new GridLayoutManager(context,4));
                mRecyclerView.setPullRefreshEnabled(false);//是否启用下拉刷新功能
                mRecyclerView.setLoadingMoreEnabled(false);//是否启用上拉加载功能
                mAdapter = new big_fenlei_Adapter(context);
                mRecyclerView.setAdapter(mAdapter);

                // getDatalist is passed to setListAll as returned, with no empty-list
                // substitution.
                mAdapter.setListAll(mybean.getDatalist());// 设置数据
            }

            @Override
            public void onError(String data) {
                // On failure, the result is only printed, and the grid never gets an adapter.
                print.all(data);
            }
        });
    }

}
