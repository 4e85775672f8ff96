/*
 * Shows a paged list of invited users pulled from /index/mychilduserlist. The XRecyclerView
 * refresh and load-more callbacks set the shared page_now counter and call get_mm_list_data. Its
 * parsed reply goes to mm_handle_adapter, which after one second replaces the list on page 1 or
 * appends to it on later pages. page_now steps back by one whenever a later page fails or comes
 * back empty, so the next load-more asks for that page again.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.wode_yaoqing_Adapter;
import com.obtanix.data_bean.wode_yaoqing_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class wode_yaoqing extends myBaseActivity {
    private Context context = this;
    private XRecyclerView mRecyclerView;
    private wode_yaoqing_Adapter mAdapter;
    /**
     * A 1-based page number shared by the listener, the request and the adapter update; the
     * decrements are guarded or paired so it does not drop below 1.
     */
    private int page_now=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_yaoqing);
        myfunction.setView(context, R.id.show_title, "我的邀请");
        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setAutoMeasureEnabled(true);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager2);
        mAdapter = new wode_yaoqing_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);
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
        // onCreate makes no request of its own, so the first page is loaded only through the
        // refresh that this call starts.
        mRecyclerView.setRefreshing(true);
    }

    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page_now);
        // cid is sent as the fixed string "0" with every page.
        map.put("cid", "0");

        okhttp3net.getInstance().get("/index/mychilduserlist", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {
                // getDatalist can be null; mm_handle_adapter then returns without touching the
                // list.
                List<wode_yaoqing_bean.DatalistBean> mm_mydata = new Gson().fromJson(data_string, wode_yaoqing_bean.class).getDatalist();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String statuscode) {
                print.all(statuscode);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });


    }

    public void mm_handle_adapter(List<wode_yaoqing_bean.DatalistBean> mm_mydata) {
        // A null list leaves both the adapter and the refresh and load-more indicators in their
        // current state.
        if(mm_mydata==null){
            return;
        }
        final List<wode_yaoqing_bean.DatalistBean> mm_mydata_final = mm_mydata;
        // new Handler() binds to the Looper of the thread that runs this callback, and the view
        // updates run there one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // Page 1 replaces the whole list. An empty first page shows no_data, which every
                // update first hides.
                if (page_now == 1) {
                    if(mm_mydata_final.size()==0){
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata_final);
                    mRecyclerView.refreshComplete();
                } else {
                    // Example of an empty later page: a request for page 3 returns nothing, the
                    // "no more data" alert shows and page_now returns to 2, so the next load-more
                    // asks for page 3 again.
                    if (mm_mydata_final.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata_final);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }
}
