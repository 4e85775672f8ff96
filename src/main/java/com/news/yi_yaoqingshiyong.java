/*
 * Lists jobs from the shared /index/zhiweilist endpoint, filtered by a querytype taken from the
 * launching Intent, with pull-to-refresh and load-more on one XRecyclerView. The gestures set the
 * shared page_now counter and call get_mm_list_data, which sends the page and querytype through
 * okhttp3net. A successful reply is parsed with Gson and passed to mm_handle_adapter, which after
 * 1000 ms replaces the rows for page 1 or appends later pages. A failure steps the counter back
 * and stops both spinners. setRefreshing(true) at the end of onCreate starts the first load.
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
import com.news.adapter.yishiyong_Adapter;
import com.news.data_bean.yitouzhiwei_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

//邀请试用
public class yi_yaoqingshiyong extends myBaseActivity {
    private Context context = this;
    /**
     * 声明变量
     */
    private XRecyclerView mRecyclerView;
    /**
     * Holds the rows; page 1 replaces its contents, and later pages append to the end.
     */
    private yishiyong_Adapter mAdapter;
    /**
     * 当前页码，从1开始
     */
    private int page_now = 1;
    /**
     * Set from the Intent in onCreate and sent with every page request.
     */
    String querytype = "";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yitouzhiwei_shiyon);
        // The Intent must carry a querytype extra; without it, getStringExtra returns null and the
        // equals call below throws.
        querytype = getIntent().getStringExtra("querytype");
        String title = "";

        if(querytype.equals("2")){
            title = "收藏职位";
        }else if(querytype.equals("3")){
            title = "已投递职位";
        }else if(querytype.equals("4")){
            title = "邀请面试";
        }else if(querytype.equals("5")){
            title = "邀请试用";
        }
        // 标题固定为邀请试用
        myfunction.setView(context, R.id.show_title, "邀请试用");

        /**
         * 初始化控件，以及设置一些属性
         */
        mRecyclerView =  (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setAutoMeasureEnabled(true);//高度自适应
        llm.setOrientation(LinearLayoutManager.VERTICAL);//竖排
        mRecyclerView.setLayoutManager(llm);
        mAdapter = new yishiyong_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 开启上拉下拉加载
         */
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // Set before setRefreshing(true) below, which calls onRefresh to load the first page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }
            @Override
            public void onLoadMore() {
                // Raised before the request so the next page is asked for; an error or an empty
                // reply lowers it again.
                page_now = page_now + 1;
                get_mm_list_data();
            }
        });
        //自动加载数据
        mRecyclerView.setRefreshing(true);
    }


    //接口数据
    public void get_mm_list_data() {
        //封装好参数
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", page_now);
        // querytype chooses which list the server returns from the same endpoint that yitouzhiwei
        // uses.
        paramsMap.put("querytype", querytype);

        okhttp3net.getInstance().get("/index/zhiweilist", paramsMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                yitouzhiwei_bean mm_bean = gson.fromJson(result, yitouzhiwei_bean.class);
                List<yitouzhiwei_bean.DatalistBean> mm_mydata = mm_bean.getDatalist();
                // A reply without a datalist counts as an empty page, so the spinner still ends
                // and page 1 can show the no-data view.
                if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String result) {
                print.all(result);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                // Both spinners are stopped because the request may have come from either a
                // refresh or a load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });

    }

    //数据处理显示
    public void mm_handle_adapter(List<yitouzhiwei_bean.DatalistBean> mm_mydata) {

        // The success callback never passes null, so this guard covers only other callers.
        if (mm_mydata == null) {
            return;
        }
        Handler handler = new Handler();
        // Runs after 1000 ms and reads page_now at that time, so a refresh or load-more started
        // during the wait decides the branch.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() { //下拉刷新
                // Hidden first, so the no-data view shows only for an empty page 1.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    //当没有数据的时候显示
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                    //上拉加载
                } else {
                    // An empty later page ends paging. For example, page_now 4 with no items shows
                    // 没有数据了... and returns to 3, so the next pull-up requests page 4 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView,"没有数据了...");
                        page_now--;
                        return;
                    }
                    mAdapter.addItemsToLast(mm_mydata);
                    mRecyclerView.loadMoreComplete();
                }
            }
        }, 1000);
    }
}
