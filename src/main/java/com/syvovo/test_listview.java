/*
 * Shows a paged list in an XRecyclerView and loads pages from get_pinju_data_list, with
 * pull-to-refresh and load-more. page_now is the shared state: onRefresh resets it to 1,
 * onLoadMore raises it, and get_mm_list_data sends it as pageNo along with cid 1. A parsed reply
 * goes to mm_handle_adapter, which one second later replaces the list for page 1 or appends to it
 * for later pages. An empty later page or a failed request moves page_now back one, so that page
 * is asked for again next time.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.mmListAdapter;
import com.base.myBaseActivity;
import com.rendador.ProductListbean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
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

public class test_listview extends myBaseActivity {
    private Context context = this;
    private XRecyclerView mRecyclerView;
    private mmListAdapter mAdapter;
    /**
     * Pages start at 1, and both places that lower page_now do so only when it is above 1, so it
     * never drops under 1.
     */
    private int page_now = 1;        //当前请求的页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_listview);
        myfunction.setView(context, R.id.show_title, "列表");

        mRecyclerView = (XRecyclerView) this.findViewById(R.id.mm_recyclerview);

        // 创建LinearLayoutManager 一是需要创建LinearLayoutManager，二是需要调用setAutoMeasureEnabled；具体原因，详见setAutoMeasureEnabled
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setAutoMeasureEnabled(true);
        manager.setOrientation(LinearLayoutManager.VERTICAL);  //垂直
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new mmListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新和上拉加载更多是可用的
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);

        //下拉刷新和上拉加载更多
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，需要从第一页开始进行加载数据
                page_now = 1;
                //请求网络数据
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                //每次加载更多，页面数+1
                page_now++;
                get_mm_list_data();
            }
        });
        // Puts the list into the refreshing state for the first load while page_now is still 1.
        mRecyclerView.setRefreshing(true);      //首次加载数据
    }

    //请求数据列表
    public void get_mm_list_data() {
        OnSuccessAndFaultSub onSuccessAndFaultSub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The whole reply is parsed into ProductListbean, but only its data list is used.
                ProductListbean eneity = gson.fromJson(result, ProductListbean.class);
                // A reply without a data field is treated as an empty page, so the refresh or
                // load-more state still ends.
                List<ProductListbean.DataBean> mm_mydata = eneity.getData();
                if (mm_mydata == null) {
                    mm_mydata = new ArrayList<>();
                }

                //处理返回的数据集合,展示在adapter中
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                // Both completions are called because the failed request may have come from either
                // a refresh or a load-more.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });

        Map<String, Object> mm_params = new HashMap<String, Object>();
        // pageNo is page_now at send time; onLoadMore has already raised it, so after page 2 is
        // shown a load-more sends 3.
        mm_params.put("pageNo", page_now);
        mm_params.put("cid", "1");
        Observable observable = HttpMethods.getInstance().getHttpService().get_pinju_data_list(mm_params);
        HttpMethods.getInstance().toSubscribe(observable, onSuccessAndFaultSub);
    }
    public void mm_handle_adapter(final List<ProductListbean.DataBean> mm_mydata) {
        // A null list returns at once and leaves any spinner running; onSuccess replaces null with
        // an empty list before calling this.
        if (mm_mydata == null) {
            return;
        }
        // The list update runs one second after the reply, and page_now is read when the runnable
        // runs, not when the reply arrived.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // no_data is hidden first and is shown again only for an empty first page.
                findViewById(R.id.no_data).setVisibility(View.GONE);
                //首次请求
                if (page_now == 1) {
                    //异常情况处理
                    if (mm_mydata.size() == 0) {
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces every row, so a pull-to-refresh drops the rows of earlier
                    // pages.
                    mAdapter.setListAll(  mm_mydata);
                    //刷新完成
                    mRecyclerView.refreshComplete();
                    //加载更多
                } else {

                    //无更多内容
                    if (mm_mydata.size() == 0) {                  //没有更多数据了
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();   //这句代码一定要调用，否则已经加载完成了，状态还是在加载中
                        //没有更多数据
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        // Example: pages 1 to 3 are shown, load-more raises page_now to 4 and the
                        // reply is empty, so page_now goes back to 3 and the next load-more asks
                        // for 4 again.
                        page_now--;      //没有更多数据了，页码回退一页
                    }else {
                        //获取成功
                        mAdapter.addItemsToLast(mm_mydata);
                        //结束加载更多
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }
}
