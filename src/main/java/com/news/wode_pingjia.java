/*
 * Pages through two server lists in an XRecyclerView, with two tabs to switch between them. typeee
 * picks the endpoint: "1" reads /index/mypingjialist and "2" reads /index/receivepingjialist. A
 * tab tap restyles both tabs, sets typeee and triggers a refresh; the refresh resets page_now to 1
 * and reloads through get_mm_list_data. Results pass through mm_handle_adapter after a one-second
 * delay, replacing the list on page 1 and appending on later pages. page_now steps back by one
 * after an empty later page or a failed request, so the same page is asked for again.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.wodepinglun_list_Adapter;
import com.news.data_bean.wode_pinglun_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.okhttp3net;

public class wode_pingjia extends myBaseActivity {

    private Context context = this;

    /**
     * Shared by both tabs; refresh sets it to 1, and load-more adds 1 before each request.
     */
    private int page_now = 1; //首页是1开始
    private wodepinglun_list_Adapter mAdapter;
    private XRecyclerView mRecyclerView;

    /**
     * Kept as fields so the click listener can restyle both tabs on every tap.
     */
    TextView tab_111,tab_222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_pingjia);
        myfunction.setView(context, R.id.show_title, "我的评价");

        tab_111 = findViewById(R.id.tab_111);
        tab_222 = findViewById(R.id.tab_222);

        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new wodepinglun_list_Adapter(this);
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

        // A single listener serves both tabs and tells them apart by view id.
        MainActivityOnClickListener mainListener = new MainActivityOnClickListener();
        findViewById(R.id.tab_111).setOnClickListener(mainListener);
        findViewById(R.id.tab_222).setOnClickListener(mainListener);
    }

    /**
     * Starts at "1", so the first load uses the first tab's endpoint; only the tab listener writes
     * it.
     */
    String typeee = "1";
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tab_111:
                    tab_111.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
                    tab_222.setTextColor(context.getResources().getColor(R.color.text2));
                    tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004));
                    tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005));

                    typeee = "1";
                    // typeee must be set before the refresh, because get_mm_list_data reads it
                    // when it builds the URL.
                    mRecyclerView.setRefreshing(true);

                    break;
                case R.id.tab_222:
                    tab_111.setTextColor(context.getResources().getColor(R.color.text2));
                    tab_222.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
                    tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004_2));
                    tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005_2));

                    typeee = "2";
                    mRecyclerView.setRefreshing(true);

                    break;
            }
        }
    }



    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", page_now); //页码

        // The initial value equals the "1" case, so any other typeee value also reads
        // /index/mypingjialist.
        String url = "/index/mypingjialist";
        if (typeee.equals("1")) {
            url = "/index/mypingjialist";
        }else if (typeee.equals("2")) {
            url = "/index/receivepingjialist";
        }

        okhttp3net.getInstance().get(url, params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                wode_pinglun_list_bean mmdata = gson.fromJson(data, wode_pinglun_list_bean.class);
                List<wode_pinglun_list_bean.DatalistBean> mm_mydata = mmdata.getDatalist();
                // A missing datalist counts as an empty page.
                if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
                }

                mm_handle_adapter(mm_mydata);
            }

            public void onError(String error_info) {
                Log.e("-------", error_info);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    public void mm_handle_adapter(final List<wode_pinglun_list_bean.DatalistBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }
        // page_now is read when this runs, one second after the response, not when the request was
        // sent.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏无数据空引导图
                findViewById(R.id.no_data).setVisibility(View.GONE);

                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces all rows, which also clears the other tab's items after a
                    // switch.
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
                        //没有更多数据了
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // Example: page 2 returns no rows, so page_now goes back to 1 and the next
                        // load-more asks for page 2 again.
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
