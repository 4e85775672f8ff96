/*
 * Shows a paged list on one XRecyclerView, driven by pull-to-refresh and load-more. Both gestures
 * move the shared page_now counter and call get_mm_list_data, which sends that page through
 * HttpMethods. On success the JSON is parsed and handed to mm_handle_adapter; on failure the
 * counter steps back. After 1000 ms, mm_handle_adapter either replaces the rows for page 1 or
 * appends them for later pages. setRefreshing(true) at the end of onCreate starts the first load.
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
import com.news.adapter.yaoqingshiyong_Adapter;
import com.news.data_bean.yaoqingshiyong_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalreno.HttpMethods;
import zalreno.OnSuccessAndFaultListener;
import zalreno.OnSuccessAndFaultSub;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class yaoqingshiyong extends myBaseActivity {
    private Context context = this;
    /**
     * 声明变量
     */
    private XRecyclerView mRecyclerView;
    /**
     * Owns the rows shown; mm_handle_adapter either replaces all of them or appends to the end.
     */
    private yaoqingshiyong_Adapter mAdapter;
    /**
     * 当前页码，从1开始
     */
    private int page_now = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqingshiyong);

        myfunction.setView(context, R.id.show_title, "邀请试用");

        /**
         * 初始化控件，以及设置一些属性
         */
        mRecyclerView =  (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setAutoMeasureEnabled(true);//高度自适应
        llm.setOrientation(LinearLayoutManager.VERTICAL);//竖排
        mRecyclerView.setLayoutManager(llm);
        mAdapter = new yaoqingshiyong_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 开启上拉下拉加载
         */
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        // The listener must be set before setRefreshing(true) below, because that call triggers
        // onRefresh for the first load.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }
            @Override
            public void onLoadMore() {
                // Advanced before the request so get_mm_list_data sends the next page; a failure
                // or an empty reply sets it back again.
                page_now = page_now + 1;
                get_mm_list_data();
            }
        });
        //自动加载数据
        mRecyclerView.setRefreshing(true);
    }


    //接口数据
    public void get_mm_list_data() {

        // The listener holds both outcomes; the request is only sent at the end of this method,
        // once the parameters are built.
        OnSuccessAndFaultSub onSuccessAndFaultSub      =new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                yaoqingshiyong_bean mm_bean = gson.fromJson(result, yaoqingshiyong_bean.class);
                List<yaoqingshiyong_bean.DataBean> mm_mydata = mm_bean.getData();
                // A reply without a data list is treated as an empty page, so mm_handle_adapter
                // still ends the spinner and, on page 1, shows the no-data view.
                if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                // Both completions are called because the failed request may have come from either
                // gesture.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });

        //封装好参数
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", page_now);
        // pageNo is read from page_now when the request is built; cid is always "1".
        paramsMap.put("cid", "1");

        Observable observable = HttpMethods.getInstance().getHttpService().get_pinju_data_list(paramsMap);

        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);



    }

    //数据处理显示
    public void mm_handle_adapter(List<yaoqingshiyong_bean.DataBean> mm_mydata) {

        // The success callback always passes a list, so this guard only matters for other callers.
        if (mm_mydata == null) {
            return;
        }
        Handler handler = new Handler();
        // The update runs 1000 ms later, and page_now is read at that time, not when the reply
        // came, so a gesture made in between changes which branch runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() { //下拉刷新
                // Hidden first, so the no-data view stays visible only when page 1 comes back
                // empty.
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
                    // An empty later page means there is no more data. For example, page_now 3
                    // with no items shows 没有数据了... and drops page_now to 2, so the next pull-up
                    // asks for page 3 again.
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
