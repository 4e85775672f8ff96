/*
 * Lists a company's comments page by page in an XRecyclerView with pull-to-refresh. Each load
 * starts from setRefreshing(true) or a load-more, both of which call get_mm_list_data with the
 * page_now, companyid and pltype fields. The reply goes to mm_handle_adapter, which a second later
 * replaces the list for page 1 or appends to it for later pages. Tab taps set pltype before
 * restyling and refreshing; a sticky qiye_pl_bean puts totals on the tab labels, a sticky
 * bus2_bean supplies companyid, and a matching String event forces a refresh.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adapter.qiye_pl_simple_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.bus2_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.qiye_pl_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import myview.SharpTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

/**
 * Company comment list with paging and filter tabs; the tabs set pltype, which is sent with the
 * request.
 */
public class HocommFragment2 extends ccBaseFragment {

    private View mmView;
    private Context context;
    private qiye_pl_simple_listAdapter mAdapter;
    private XRecyclerView mRecyclerView;
    /**
     * Current page; it is reset to 1 on refresh and moved back after an empty or failed load-more.
     */
    private int page_now = 1;
    /**
     * One of 0, 1 or 2, set by the three tabs; it is 0 at start.
     */
    String pltype = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.my_home_fragment_2, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        this.register_event_bus();//注册

        print.string("123.....卡2");
        // Logs companyid as it stands before the first refresh; it is still the initial empty
        // string unless a bus2_bean event has already arrived.
        print.string("companyid="+companyid);
        // 获得RecycleView
        mRecyclerView = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview);

        // 1.创建LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // 2.设置为自动测量(避免RecycleView的宽高为match)
        linearLayoutManager.setAutoMeasureEnabled(true);
        // 3.设置为垂直列表
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new qiye_pl_simple_listAdapter(context);
        mRecyclerView.setAdapter(mAdapter);


        //是否下拉刷新
        mRecyclerView.setPullRefreshEnabled(true);
        //是否上拉加载（但是会显示没有更多数了。。。）
        mRecyclerView.setLoadingMoreEnabled(true);

        // onRefresh always restarts at page 1. onLoadMore steps page_now before the request, so
        // get_mm_list_data sends the next page: on page 2, a load-more asks for page 3.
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
        // Starts the first load through the refresh listener, the same way mmBusData and
        // all_view_offss reload. It comes after setLoadingListener so that the listener is in
        // place.
        mRecyclerView.setRefreshing(true);//下拉刷新

        //体验点赞和差评
        mmView.findViewById(R.id.click1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pltype is set before all_view_offss, which starts the refresh that reads it. The
                // tapped tab is lit only after all three have been dimmed.
                pltype = "0";
                all_view_offss();
                mm_set_on_findId(v.getId());
            }
        });

        mmView.findViewById(R.id.click2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pltype = "1";
                all_view_offss();
                mm_set_on_findId(v.getId());

            }
        });

        mmView.findViewById(R.id.click3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pltype = "2";
                all_view_offss();
                mm_set_on_findId(v.getId());

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)//普通发布订阅
    public void mmBusData(String _str) {
        print.string("接收普通：" + _str);
        // Only this exact text triggers a refresh from page 1; any other String is just logged.
        if (_str.equals("企业评论发布成功，，更新123")) {
            //请求数据
            mRecyclerView.setRefreshing(true);//下拉刷新
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性发布订阅
    public void mmBusDataSticky(qiye_pl_bean _qiye_pl_bean) {
        // Writes the three totals into the tab labels. A failure, such as a missing view, is
        // dropped; labels set before the failure keep their new text.
        try {
            ((TextView) mmView.findViewById(R.id.click1)).setText("全部 " + _qiye_pl_bean.getAllcount());
            ((TextView) mmView.findViewById(R.id.click2)).setText("好评 " + _qiye_pl_bean.getGoodcount());
            ((TextView) mmView.findViewById(R.id.click3)).setText("差评 " + _qiye_pl_bean.getBadcount());
        } catch (Exception e) {
        }
    }

    /**
     * Because it ends with a refresh, every tab tap reloads from page 1 with the new pltype.
     */
    public void all_view_offss() {
        this.mm_set_off_findId(R.id.click1);
        this.mm_set_off_findId(R.id.click2);
        this.mm_set_off_findId(R.id.click3);
        mRecyclerView.setRefreshing(true);//下拉刷新
    }

    public void mm_set_on_findId(int viewId) {
        // The cast assumes the tab views are SharpTextView. Border and fill go through its render
        // proxy, while the text colour is set on the view itself.
        SharpTextView view = (SharpTextView) mmView.findViewById(viewId);
        view.setTextColor(getResources().getColor(R.color.mc_text_color_on));

        view.getRenderProxy().setBorderColor(getResources().getColor(R.color.mc_border_color_on));
        view.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.mc_bg_color_on));

    }

    public void mm_set_off_findId(int viewId) {
        // Mirror of mm_set_on_findId, using the off colours.
        SharpTextView view = (SharpTextView) mmView.findViewById(viewId);
        view.setTextColor(getResources().getColor(R.color.mc_text_color_off));
        view.getRenderProxy().setBorderColor(getResources().getColor(R.color.mc_border_color_off));
        view.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.mc_bg_color_off));
    }

    public void get_mm_list_data() {
        HashMap<String, Object> myMap = new HashMap<>();
        // pageNo is read when the request is built, so a load-more sends the value already
        // stepped.
        myMap.put("pageNo", page_now);
        myMap.put("id", companyid);
        myMap.put("pltype", pltype);
        okhttp3net.getInstance().get("/index/companypllist", myMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                qiye_pl_bean _qiye_pl_bean = gson.fromJson(result, qiye_pl_bean.class);
                List<qiye_pl_bean.DatalistBean> mm_mydata = _qiye_pl_bean.getDatalist();
                // A missing datalist becomes an empty list, so it takes the empty-page path in
                // mm_handle_adapter instead of being skipped.
                if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error_msg) {
                print.all(error_msg);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                // Both end calls run because the error path does not know whether a refresh or a
                // load-more started the request.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    public void mm_handle_adapter(final List<qiye_pl_bean.DatalistBean> mm_mydata) {
        if (null == mm_mydata) {
            return;
        }

        // Results are applied 1000 ms later, and page_now is read when the delayed task runs, not
        // when the reply arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                // Page 1 replaces the list and shows no_data when it is empty. Later pages append;
                // on an empty reply they end the load-more, show an alert and step page_now back,
                // for example from 3 to 2, so the next load-more asks for page 3 again.
                if (page_now == 1) {
                    if (mm_mydata.size() == 0) {
                        mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    }
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete(); // 刷新完成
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
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性发布订阅
    public void mmBusDataSticky(bus2_bean _bus2_bean) {//bus2_bean只有tlitle和info

        print.string("接收粘性事件：" + _bus2_bean.getTitle() + "__" + _bus2_bean.getInfo());
        // Same rule as in HocommFragment1: only a title containing 企业id replaces companyid, and
        // the new value is used from the next get_mm_list_data call on.
        if (_bus2_bean.getTitle().contains("企业id")) {
            companyid = _bus2_bean.getInfo();
         }
        print.string("companyid="+companyid);

    }
    /**
     * Empty until a matching sticky bus2_bean arrives; it is sent as the id parameter.
     */
    private String companyid = "";
}
