/*
 * Shows a list of companies fetched from the server and opens job-query screens from a row of
 * buttons. Once the activity exists, the view is wired up, a loading dialog is shown and page 1 of
 * the company list is requested. The success callback shows or hides the no-data view and rebuilds
 * the recycler with a fresh adapter. The String event refresh_this_pages_zhaop001 on EventBus
 * repeats the same request. Button clicks either post a bus_bean event or start an activity with a
 * querytype extra, and every callback reads the view and context kept in the two fields.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.my_talking_company_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.rendador.company_list_bean;
import com.rendador.goutong_zhiwei_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.yi_yaoqingshiyong;
import com.news.yitouzhiwei;
import com.obtanix.adapter.goutong_adapter_Adapter;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class HomeIndexFragment4 extends ccBaseFragment {

    /**
     * Root view inflated in onCreateView; every findViewById in this class goes through it, so no
     * lookup may run before onCreateView.
     */
    private View mmView;
    /**
     * Set from getActivity() in onActivityCreated and null until then; used for intents, layout
     * managers and adapters.
     */
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the framework attaches the returned view itself.
        mmView = inflater.inflate(R.layout.mm_home_fragment_4, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        setStatusBar_view_cm(mmView);

        // The @Subscribe method below receives posts only while this fragment is registered with
        // EventBus.
        register_event_bus();


        ///////////////////////////////////////////////
        print.string("my  code ... ");
        // One listener instance serves all five buttons and tells them apart by view id in
        // onClick.
        MainActivityOnClickListener mm = new MainActivityOnClickListener();
        mmView.findViewById(R.id.go_ka_5).setOnClickListener(mm);
        mmView.findViewById(R.id.yitouzhiwei).setOnClickListener(mm);
        mmView.findViewById(R.id.yishoucang).setOnClickListener(mm);
        mmView.findViewById(R.id.mianshi).setOnClickListener(mm);
        mmView.findViewById(R.id.shiyong).setOnClickListener(mm);

        // The loading dialog shown here is dismissed by the list request's answer or error.
        mmdialog.showLoading("加载中...");
        get_okhttp3_data_get_companyTalking();


    }


    ///////////////// 接收事件  MAIN   ///////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String mm_event) {
        // Runs on the main thread for every String posted to EventBus; only the exact text
        // refresh_this_pages_zhaop001 reloads, and it does so without showing the loading dialog
        // first.
        print.string("接收普通：" + mm_event);
        if (mm_event.equals("refresh_this_pages_zhaop001")) {
            get_okhttp3_data_get_companyTalking();
        }
    }


    /**
     * Requests page 1 of cat_id 12; a successful non-empty answer replaces whatever the list
     * showed before.
     */
    public void get_okhttp3_data_get_companyTalking() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/talkinglistcompany", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                final company_list_bean mmdata = new Gson().fromJson(data, company_list_bean.class);



                // The dismissal is scheduled before any checks, so it still happens 1.5 seconds
                // later when the list turns out empty or null.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 1500);

                // If the bean or its list is null, the list is left as it is.
                try {
                    // For example, an empty datalist gives dt 0, shows no_data and stops; three
                    // entries hide no_data and fall through to build the list.
                    final int dt = mmdata.getDatalist().size();
                    if (dt == 0) {
                        mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                        // Rows from an earlier load are cleared, so only the no-data view shows.
                        ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc11x)).setAdapter(null);
                        return;
                    } else {
                        mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    return;
                }

                //初始化
                XRecyclerView rv = mmView.findViewById(R.id.mm_recyclerview_mmcc11x);//RecyclerView
                // With nested scrolling off, the list scrolls together with its enclosing scroll
                // container instead of on its own.
                rv.setNestedScrollingEnabled(false);            //禁止recycleview滑动
                rv.setFocusable(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                        LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);       //设置布局显示
                // Pull-to-refresh and load-more are both off, so only the first page is ever
                // shown.
                rv.setPullRefreshEnabled(false);                 //上拉/下拉动画
                rv.setLoadingMoreEnabled(false);
                // A new adapter is made on each load rather than reused, so a refresh drops the
                // old rows entirely.
                my_talking_company_listAdapter vam = new my_talking_company_listAdapter(context);
                rv.setAdapter(vam);                         //调用Adapter
                vam.setListAll(mmdata.getDatalist());         //加载数据
                //=============================================================


            }

            @Override
            public void onError(String text) {
                // On failure the list keeps its previous contents; only the dialog is closed.
                print.all(text);
                mmdialog.dismissImmediately();
            }
        });

    }


    /**
     * Opens yitouzhiwei with the given querytype; the click handler passes 3, 2 or 4 depending on
     * which button was tapped.
     */
    public void mmdatacc(String name) {
        Intent tt = new Intent(context, yitouzhiwei.class);
        tt.putExtra("querytype", name);
        startActivity(tt);
    }


    /**
     * Same flow as the company list but against /index/zhiweilist, keyed by querytype, sending the
     * page as pageNo and filling the separate mm_recyclerview_mmcc list with a
     * goutong_adapter_Adapter.
     */
    public void get_okhttp3_data_goutong(final String querytype) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("querytype", querytype);
        okhttp3net.getInstance().get("/index/zhiweilist", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                final goutong_zhiwei_bean mmdata = new Gson().fromJson(data, goutong_zhiwei_bean.class);

                // Closes the dialog after 200 ms, shorter than the 1.5 s used for the company
                // list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 200);

                try {
                    final int dt = mmdata.getDatalist().size();
                    // Unlike the company list, an empty result does not return here: no_data is
                    // shown and an adapter is still set with the empty list.
                    if (dt <= 0) {
                        mmView.findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    } else {
                        mmView.findViewById(R.id.no_data).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // A null bean or null datalist leaves this list untouched.
                    return;
                }

                //初始化
                XRecyclerView rv = mmView.findViewById(R.id.mm_recyclerview_mmcc);//RecyclerView
                rv.setNestedScrollingEnabled(false);            //禁止recycleview滑动
                rv.setFocusable(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                        LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(linearLayoutManager);       //设置布局显示
                rv.setPullRefreshEnabled(false);                 //上拉/下拉动画
                rv.setLoadingMoreEnabled(false);
                goutong_adapter_Adapter vam = new goutong_adapter_Adapter(context);
                rv.setAdapter(vam);                         //调用Adapter
                vam.setListAll(mmdata.getDatalist());         //加载数据
                //=============================================================

            }

            @Override
            public void onError(String text) {
                print.all(text);
                mmdialog.dismissImmediately();
            }
        });

    }


    /**
     * Maps each button id to its action; an id with no case passes through the switch and nothing
     * happens.
     */
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.go_ka_5:
                    // Posts code 15 to the default EventBus; every registered bus_bean subscriber
                    // gets it, and HomeIndexFragment5's mmBusData only logs it.
                    EventBus.getDefault().post(new bus_bean(15, "去卡5 （我来自fragment）"));
                    break;
                case R.id.shiyong:
                    //跳转yi_yaoqingshiyong
                    Intent ttt_shiy = new Intent(context, yi_yaoqingshiyong.class);
                    // Sent as a string, like the 2, 3 and 4 passed through mmdatacc.
                    ttt_shiy.putExtra("querytype", "5");
                    startActivity(ttt_shiy);
                    break;
                case R.id.yitouzhiwei:    //querytype
                    mmdatacc("3");
                    break;
                case R.id.yishoucang:    //querytype
                    mmdatacc("2");
                    break;
                case R.id.mianshi:    //querytype
                    mmdatacc("4");
                    break;


            }
        }
    }


}
