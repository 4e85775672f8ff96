/*
 * Lists notices page by page in a recycler view with pull-to-refresh and load-more. page_now is
 * the shared cursor: refresh resets it to 1, load more raises it, and a failed or empty later page
 * lowers it again so the next attempt repeats that page. Each successful reply goes through
 * mm_handle_adapter, which after a one-second delay either replaces the list (page 1) or appends
 * to it, and toggles a no-data view and the no-more footer. The first load starts from a refresh
 * forced at the end of setup.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.tongzhi_gonggao_Adapter;
import com.obtanix.data_bean.tongzhi_gonggao_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class tongzhi_gonggao extends myBaseActivity {

    private Context context = this;

    private XRecyclerView mRecyclerView;
    private tongzhi_gonggao_Adapter mAdapter;
    /**
     * Page number of the request in flight or last loaded, starting at 1.
     */
    private int page_now = 1;
    LinearLayout no_datacc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhi_gonggao);
        myfunction.setView(context, R.id.show_title, "日常管理");
        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        initAdapter();
    }

    private void initAdapter() {
        //布局管理器,可选值LinearLayoutManager，GridLayoutManager，StaggeredGridLayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 数据适配器
        mAdapter = new tongzhi_gonggao_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);//增加适配器，

        // The no-data layout is added as a header rather than as a separate empty view, so it sits
        // above the rows and only no_datacc inside it is shown or hidden.
        View mEmptyView = LayoutInflater.from(context).inflate(R.layout.zslistview_nodata, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(mEmptyView);///增加头布局
        no_datacc = (LinearLayout) mEmptyView.findViewById(R.id.no_datacc);

        mRecyclerView.setFootViewText(context.getString(R.string.mloading), context.getString(R.string.mnomore));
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
                // Incremented before fetching so the request asks for the next page.
                // handle_bottom_bug sees the new value, so it acts only on the first load more.
                page_now++;
                get_mm_list_data();
                handle_bottom_bug();
            }
        });

        // Triggers onRefresh, which is what loads page 1 when the screen opens.
        mRecyclerView.setRefreshing(true);//主动刷新
    }


    /**
     * cid is fixed at 0. The page number is copied when the request is built, so later changes to
     * page_now do not alter a request already sent.
     */
    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page_now);
        params.put("cid", "0");
        okhttp3net.getInstance().get("/index/noticelist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                tongzhi_gonggao_bean mbean = new Gson().fromJson(dataString, tongzhi_gonggao_bean.class);
                List<tongzhi_gonggao_bean.DatalistBean> mdatalist = mbean.getDatalist();
                mm_handle_adapter(mdatalist);
            }

            @Override
            public void onError(String result) {
                print.all(result);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    ///解决底部bug
    public void handle_bottom_bug() {
        // When the first load more has just moved to page 2, the list is scrolled down by 1000
        // pixels after 200 ms so the loading footer comes fully into view.
        if (page_now == 2) {///解决底部bug
            print.string("当到底部以后，再进入第2页的时候， 底部加载中...出现不完整的bug.........." + "page_now=" + page_now);
            new Handler().postDelayed(new Runnable() {///解决底部bug
                @Override
                public void run() {
                    mRecyclerView.scrollBy(0, 1000);
                }
            }, 200);
        }
    }


    public void mm_handle_adapter(List<tongzhi_gonggao_bean.DatalistBean> mm_mydata) {
        // Results are applied after a one-second delay and branch on page_now as it is at that
        // moment, not as it was when the request went out.
        new Handler().postDelayed(new Runnable() {//延迟加载
            @Override
            public void run() {
                /////////zhoyou上啦下拉刷新
                if (page_now == 1) {
                    // A null list throws on size(), which is treated like no data. Page 1 then
                    // shows the no-data view but keeps the previous rows, since setListAll is
                    // skipped.
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                        mRecyclerView.refreshComplete();
                        return;
                    }
                    // An empty first page disables load more and still clears the adapter, because
                    // setListAll receives the empty list.
                    if (mm_mydata.size() == 0) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                        no_datacc.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setLoadingMoreEnabled(true);
                        no_datacc.setVisibility(View.GONE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    try {
                        mm_mydata.size();
                    } catch (Exception e) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
                        return;
                    }
                    // An empty later page switches the footer to no more and steps page_now back;
                    // for example, an empty page 4 returns page_now to 3.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setNoMore(true);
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
