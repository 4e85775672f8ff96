/*
 * Paged product list for one tab. onActivityCreated reads the tab bean from the arguments, sets up
 * an XRecyclerView with a header and wires pull-to-refresh to reset page_now to 1 and load-more to
 * increase it, both then calling get_mm_list_data. That method sends pageNo and cid through
 * HttpMethods; on success the JSON is parsed with Gson and handed to mm_handle_adapter, which one
 * second later replaces or appends rows and ends the spinner. page_now is the shared state: a
 * failed request or an empty later page steps it back so the same page is asked for again.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adapter.mmListAdapter;
import com.base.ccBaseFragment;
import com.rendador.ProductListbean;
import com.rendador.mmTablayout_bean;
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

/**
 * 分页列表，XRecyclerView 下拉刷新与加载更多
 */

public class mmz_tablayout_viewpage_fragment extends ccBaseFragment {

    private Context context;
    /**
     * Holds the inflated root because no_data and the list are later looked up through it, outside
     * onCreateView.
     */
    private View mmView;


    private XRecyclerView mRecyclerView;//刷新列表
    private mmListAdapter mAdapter;
    /**
     * Page numbers start at 1; 1 also marks the replace-all branch in mm_handle_adapter.
     */
    private int page_now = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = View.inflate(getActivity(), R.layout.mmz_tablayout_viewpage_fragment, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here rather than as a field initializer because getActivity() is only available once
        // the fragment is attached.
        context = getActivity();//重要 不然是null

        //获得arguments 开始
        Bundle mbundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with a
        // bundle holding a mmTablayout_bean under "data_bean", as MymmccAdapter.getItem does.
        data_bean = (mmTablayout_bean) mbundle.getSerializable("data_bean");
        print.object(data_bean);
        //获得arguments 结束

        /**处理产品列表 开始 */
        //开始
        Log.e("----", data_bean.getTitle());


        mRecyclerView = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new mmListAdapter(context);
        mRecyclerView.setAdapter(mAdapter);


        //头部的布局
        View header = LayoutInflater.from(context).inflate(R.layout.my_test_my_layout_header, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(header);
        TextView title = header.findViewById(R.id.test_header_0011);
        title.setText("10086___10086_10086");

        //结束

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        //设置刷新的监听器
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

        // get_mm_list_data is not called directly here; requests are made only from the refresh
        // and load-more callbacks above.
        mRecyclerView.setRefreshing(true);



        /**处理产品列表 结束 */



    }


    /**
     * Set once from the arguments in onActivityCreated; in this class it is used only for logging.
     */
    private mmTablayout_bean data_bean;


    public void get_mm_list_data() {

        /** 网络请求 RxJava2 开始 ** */
        //接口请求的结果
        OnSuccessAndFaultSub mmcc_sub = new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                // Gson throws JsonSyntaxException on a reply that is not valid JSON for
                // ProductListbean.
                ProductListbean mm_aa = new Gson().fromJson(result, ProductListbean.class);
                List<ProductListbean.DataBean> mm_mydata = mm_aa.getData();
                // A reply without a data field is treated as an empty page, so the refresh or
                // load-more state still ends.
                if (mm_mydata == null) {
                    mm_mydata = new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);

            }

            //接口异常
            @Override
            public void onFault(String errorMsg) {
                print.string("errorMsg=" + errorMsg);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });


        Map<String, Object> mParameters = new HashMap<String, Object>();//请求的参数
        // page_now is read when the request is built, so onRefresh or onLoadMore must set it
        // first: after a refresh and two load-mores the requests carry pageNo 1, 2 and 3.
        mParameters.put("pageNo", page_now);
        mParameters.put("cid", "20");

        Observable mObservable = HttpMethods.getInstance().getHttpService().get_pinju_data_list(mParameters);
        HttpMethods.getInstance().toSubscribe(mObservable, mmcc_sub);
        /** 网络请求 RxJava2 结束 ** */

    }

    /**
     * Applies one page of rows to the adapter; a null list returns at once without ending the
     * refresh or load-more state. Every call from onSuccess passes a non-null list.
     */
    public void mm_handle_adapter(final List<ProductListbean.DataBean> mm_mydata) {
        if (mm_mydata == null) {
            return;
        }

        // The update is posted with a 1000 ms delay, so rows change and the spinner ends one
        // second after the reply arrives.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // no_data is hidden first on every call, so it stays visible only when the first
                // page comes back empty.
                mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        //显示当前的无数据的界面
                        mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }

                    //第一页
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {//用来处理第下一页的情况
                    // An empty later page keeps the rows, shows a notice and steps page_now back:
                    // if page 3 is empty, page_now goes from 3 to 2, so the next load-more asks
                    // for page 3 again.
                    if (mm_mydata.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();//重要 否则再次刷新无法获得数据的
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        // A non-empty later page is appended after the existing rows.
                        mAdapter.addItemsToLast(mm_mydata);
                        mRecyclerView.loadMoreComplete();//重要 否则再次刷新无法获得数据的
                    }
                }
            }
        }, 1000);//1000毫秒
    }


}
