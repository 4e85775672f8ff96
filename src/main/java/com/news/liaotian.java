/*
 * Shows a paged list of chat messages with one other user, whose ID comes from the launching
 * Intent. onCreate wires an XRecyclerView for pull-to-refresh and load-more; each gesture moves
 * page_now and calls get_mm_list_data. get_mm_list_data requests 20 items of that page from
 * /msg/list and hands the parsed list to mm_handle_adapter. After a one-second delay,
 * mm_handle_adapter replaces the list on page 1 or appends on later pages, then ends the matching
 * spinner. page_now is shared by the listener, the error callback and the delayed runnable.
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
import com.news.adapter.liaotian_list_Adapter;
import com.news.data_bean.liaotian_beann;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class liaotian extends myBaseActivity {

    private Context context = this;
    private liaotian_list_Adapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Sent as userid in every list request; it is null if the Intent lacked the extra.
     */
    String duifang_uid = "";
    String duifang_nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liaotian);
        myfunction.setView(context, R.id.show_title, "聊天");

        duifang_uid = getIntent().getStringExtra("duifang_uid");
        duifang_nickname = getIntent().getStringExtra("duifang_nickname");
        print.all("duifang_uid=" + duifang_uid);
        print.all("duifang_nickname=" + duifang_nickname);

        //声明RecyclerView对象
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        //竖直方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);

        //创建自定义的适配器对象
        mAdapter = new liaotian_list_Adapter(this);
        //给RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);

        //设置可以下拉刷新和上拉加载
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        //设置上拉和下拉监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, so mm_handle_adapter replaces the whole
                // adapter list instead of appending.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // page_now is raised before the request is sent; both the error callback and an
                // empty page undo it, so the next load-more asks for the same page again.
                page_now++;
                get_mm_list_data();
            }
        });
        // Nothing else in onCreate calls get_mm_list_data, so the first page depends on this
        // refresh state reaching the onRefresh listener.
        mRecyclerView.setRefreshing(true);

    }

    /**
     * The page of the latest request, starting at 1. Example: after two load-mores it is 3; if
     * page 3 comes back empty, it drops back to 2.
     */
    private int page_now = 1;

    public void get_mm_list_data() {
        Map<String, Object> mhashmap = new HashMap<>();
        mhashmap.put("pageNo", page_now);
        mhashmap.put("pageSize", 20);
        mhashmap.put("userid", duifang_uid);
        mhashmap.put("usertype", "1");
        okhttp3net.getInstance().get("/msg/list", mhashmap,
                new okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String successdata) {
                        Gson gson = new Gson();
                        liaotian_beann mybean = gson.fromJson(successdata, liaotian_beann.class);
                        List<liaotian_beann.DatalistBean> dynamicBeans = mybean.getDatalist();
                        // A reply without a datalist is treated as an empty page, so the spinners
                        // still stop and the empty-page rules below still apply.
                        if (dynamicBeans == null) {
                            dynamicBeans = new ArrayList<>();
                        }
                        mm_handle_adapter(dynamicBeans);
                    }

                    @Override
                    public void onError(String errordata) {
                        Log.e("-------", errordata);
                        // The page asked for did not come: end the spinner, and ask for that page again next time.
                        if (page_now > 1) {
                            page_now--;
                        }
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                    }
                });


    }


    public void mm_handle_adapter(List<liaotian_beann.DatalistBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }
        //延时停止刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The empty-state view is hidden first and shown again only when the first page is
                // empty.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // page_now is read when this runnable runs, one second after the reply arrived,
                // not when the request was made.
                if (page_now == 1) {
                    //刷新
                    if (mm_mydata.size() == 0) {
                        //没有数据了
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }

                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    //加载
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // Undoing the increment from onLoadMore keeps page_now on the last page
                        // that had data, so a later load-more asks for the same page number again.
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
