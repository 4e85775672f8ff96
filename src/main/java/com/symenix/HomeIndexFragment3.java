/*
 * Runs a three-tab social panel with a recommended-friends strip, a search box and a link to
 * another screen. onActivityCreated binds the tab views and starts four list requests plus a
 * profile request. Each list request rebuilds its own RecyclerView on success. Tab clicks refetch
 * that tab's list, reset every tab through common_style and then select the clicked one. Two
 * main-thread String subscribers refetch some lists when specific messages arrive. A loading
 * dialog covers the first 1500 ms, whatever the state of the requests.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.adapter.my_haoyou_listAdapter;
import com.adapter.my_talking_listAdapter;
import com.adapter.tuijianhaoyou_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.my_haoyou_list_bean;
import com.rendador.tolking_list_bean;
import com.rendador.tuijian_haoyou_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.mmshenqingHaoyouList_Adapter;
import com.news.data_bean.add_f_listbean;
import com.news.quanzi;
import com.news.sousuo_haoyou;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class HomeIndexFragment3 extends ccBaseFragment {
    private Context context;
    private View mmView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView   = inflater.inflate(R.layout.mm_home_fragment_3, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        setStatusBar_view_cm(mmView);
        register_event_bus();
        // The tab fields are bound before the listener is attached, because common_style and every
        // tab case read them.
        tab_111 = (TextView) mmView.findViewById(R.id.tab_111);
        tab_222 = (TextView) mmView.findViewById(R.id.tab_222);
        tab_333 = (TextView) mmView.findViewById(R.id.tab_333);
        // Each of these requests writes only to its own RecyclerView, so none depends on another's
        // result.
        get_okhttp3_data();
        get_talking_list();
        get_my_frind_list();
        get_okhttp3_data_get_shenqing();
        MainActivityOnClickListener mMainActivityOnClickListener = new MainActivityOnClickListener();
        mmView.findViewById(R.id.qu_pengyouquan).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.tab_111).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.tab_222).setOnClickListener(mMainActivityOnClickListener);
        mmView.findViewById(R.id.tab_333).setOnClickListener(mMainActivityOnClickListener);
        //搜索事件-----------------------------------------//
        mmView.findViewById(R.id.sousuoosuo).setOnClickListener(mMainActivityOnClickListener);
        //---------------------点击聊天-----------------------------------//
        mmView.findViewById(R.id.ccc_liaotian).setOnClickListener(mMainActivityOnClickListener);
        //1.5s后消失----------------------------------------//
        mmdialog.showLoading("加载中...");
        // A Handler built with no Looper uses the current thread's looper, which here is the main
        // thread, so the dismiss runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);

        get_user_info();
    }

    public void get_user_info() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("cat_id", "12");
        okhttp3net.getInstance().get("/interfaces/info", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {
                final user_info_bean user_info_bean1 = new Gson().fromJson(t, user_info_bean.class);
                // Only iswork is read. Exactly "1" shows the tuijian_haoyouccc block and any other
                // value hides it. A null bean or null iswork throws into the empty catch, and the
                // block keeps the visibility its layout gives it.
                try {
                    String iswork = user_info_bean1.getIswork();
                    if (iswork.equals("1")) {
                        mmView.findViewById(R.id.tuijian_haoyouccc).setVisibility(View.VISIBLE);
                    } else {
                        mmView.findViewById(R.id.tuijian_haoyouccc).setVisibility(View.GONE);
                    }
                }catch (Exception e){
                }
            }

            @Override
            public void onError(String t) {
                Log.e("-------", t);
            }
        });
    }

    //eventbus------------------方法——————————————////////////----///
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String b) {
        // Both subscribers run on the main thread and receive every String event posted to the
        // bus. Each logs the string, then acts only on its own exact literal.
        print.string("接收普通：" + b);
        // This literal refreshes both the friend list of tab two and the request list of tab
        // three.
        if (b.equals("审核好友申请，，刷新列表....")) {
            get_my_frind_list();
            get_okhttp3_data_get_shenqing();
        }
    }


    //eventbus------------------方法——————————————////////////----///
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString222(String b) {
        print.string("接收普通：" + b);
        // This literal refreshes only the friend list. The request list keeps what it last showed.
        if (b.equals("ok_delete_freishdsssss")) {
            get_my_frind_list();
        }
    }

    private void int_Refresh() {
    }

    class MainActivityOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The ccc_liaotian case and default both do nothing, so only the search, the three
            // tabs and qu_pengyouquan start work.
            switch (v.getId()) {
                case R.id.ccc_liaotian:
                    break;
                case R.id.sousuoosuo:
                    String mkeyword = ((EditText) mmView.findViewById(R.id.keyword)).getText().toString();
                    // Only an empty string is rejected. A keyword made only of spaces passes the
                    // check and is sent as typed in the keyword extra.
                    if (mkeyword.isEmpty()) {
                        mmdialog.showError("请输入关键词");
                        return;
                    }
                    Intent seacrh = new Intent(context, sousuo_haoyou.class);
                    seacrh.putExtra("keyword", mkeyword);
                    startActivity(seacrh);
                    break;
                case R.id.tab_111:
                    // Each tab case refetches its list first, then calls common_style to hide all
                    // lists and reset all tabs, and only then shows and highlights its own. If the
                    // last two steps were swapped, the reset would erase the highlight.
                    get_talking_list();
                    common_style();
                    mmView.findViewById(R.id.list11).setVisibility(View.VISIBLE);
                    tab_111.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
                    tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004));
                    break;
                case R.id.tab_222:
                    get_my_frind_list();
                    common_style();
                    mmView.findViewById(R.id.list22).setVisibility(View.VISIBLE);
                    // Each tab has its own pair of highlighted and default drawables. The drawable
                    // set here must stay matched with the one common_style gives the same tab.
                    tab_222.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
                    tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005_2));
                    break;
                case R.id.tab_333:
                    get_okhttp3_data_get_shenqing();
                    common_style();
                    mmView.findViewById(R.id.list33).setVisibility(View.VISIBLE);
                    tab_333.setTextColor(context.getResources().getColor(R.color.color_common_bg2));
                    tab_333.setBackground(context.getResources().getDrawable(R.drawable.shap005_cs));
                    break;

                case R.id.qu_pengyouquan:
                    startActivity(new Intent(context, quanzi.class));
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * These are bound in onActivityCreated. Using them before that call, for example through
     * common_style, would dereference null.
     */
    TextView tab_111;
    TextView tab_222;
    TextView tab_333;

    /**
     * Puts the tab bar in the unselected state: list11, list22 and list33 are hidden, and every
     * tab gets the text2 colour and its default background. Called on its own, it leaves no list
     * visible, so callers select one tab right after.
     */
    void common_style() {
        mmView.findViewById(R.id.list11).setVisibility(View.GONE);
        mmView.findViewById(R.id.list22).setVisibility(View.GONE);
        mmView.findViewById(R.id.list33).setVisibility(View.GONE);
        tab_111.setTextColor(context.getResources().getColor(R.color.text2));
        tab_222.setTextColor(context.getResources().getColor(R.color.text2));
        tab_333.setTextColor(context.getResources().getColor(R.color.text2));
        tab_111.setBackground(context.getResources().getDrawable(R.drawable.shap004_2));
        tab_222.setBackground(context.getResources().getDrawable(R.drawable.shap005));
        tab_333.setBackground(context.getResources().getDrawable(R.drawable.shape_005_1));
    }

    public void get_okhttp3_data_get_shenqing() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        // This request sends its page number under the key page. The other three list requests use
        // pageNo.
        mRequestParams.put("page", 1);
        mRequestParams.put("cat_id", "12");

        okhttp3net.getInstance().get("/index/appfriendlist", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {

                // Each success builds a fresh layout manager and adapter and replaces the old
                // ones. A refresh therefore shows the newly fetched page 1 in place of the earlier
                // contents instead of adding to them.
                add_f_listbean add_fff = new Gson().fromJson(t, add_f_listbean.class);
                XRecyclerView mXRecyclerView = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc33));
                // Nested scrolling and focus are turned off, and the disabled pull-to-refresh and
                // load-more mean this list never asks for a page beyond the first.
                mXRecyclerView.setNestedScrollingEnabled(false);
                mXRecyclerView.setFocusable(false);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                mXRecyclerView.setLayoutManager(mLinearLayoutManager);
                mXRecyclerView.setPullRefreshEnabled(false);
                mXRecyclerView.setLoadingMoreEnabled(false);
                mmshenqingHaoyouList_Adapter mmList_Adapter = new mmshenqingHaoyouList_Adapter(context);
                mXRecyclerView.setAdapter(mmList_Adapter);
                // This callback has no try block. A reply that parses to a null bean makes
                // getDatalist throw from the callback, and the adapter set just above stays empty.
                mmList_Adapter.setListAll(add_fff.getDatalist());
            }

            @Override
            public void onError(String t) {
                print.all(t);
            }
        });
    }

    public void get_my_frind_list() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/myfriendlist", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {
                my_haoyou_list_bean mybean = new Gson().fromJson(t, my_haoyou_list_bean.class);
                // The friend list goes into mm_recyclerview_mmcc22, which sits under list22, the
                // container tab two shows.
                XRecyclerView mXRecyclerView = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc22));
                mXRecyclerView.setNestedScrollingEnabled(false);
                mXRecyclerView.setFocusable(false);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                mXRecyclerView.setLayoutManager(mLinearLayoutManager);
                mXRecyclerView.setPullRefreshEnabled(false);
                mXRecyclerView.setLoadingMoreEnabled(false);
                my_haoyou_listAdapter mmList_Adapter = new my_haoyou_listAdapter(context);
                mXRecyclerView.setAdapter(mmList_Adapter);
                mmList_Adapter.setListAll(mybean.getDatalist());
            }

            @Override
            public void onError(String t) {
                print.all(t);
            }
        });
    }

    public void get_talking_list() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/talkinglist", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {
                tolking_list_bean tolking = new Gson().fromJson(t, tolking_list_bean.class);
                // The talking list fills mm_recyclerview_mmcc11 under list11 and follows the same
                // rebuild-on-every-success pattern as the other lists.
                XRecyclerView mXRecyclerView = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc11));
                mXRecyclerView.setNestedScrollingEnabled(false);
                mXRecyclerView.setFocusable(false);
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
                mXRecyclerView.setLayoutManager(mLinearLayoutManager);
                mXRecyclerView.setPullRefreshEnabled(false);
                mXRecyclerView.setLoadingMoreEnabled(false);
                my_talking_listAdapter mmList_Adapter = new my_talking_listAdapter(context);
                mXRecyclerView.setAdapter(mmList_Adapter);
                mmList_Adapter.setListAll(tolking.getDatalist());


            }

            @Override
            public void onError(String t) {
                print.all(t);
            }
        });
    }

    public void get_okhttp3_data() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/tjfriendlist", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {
                tuijian_haoyou_bean tuijian_haoyou_bean1 = new Gson().fromJson(t, tuijian_haoyou_bean.class);
               try {
                    // The try wraps the whole setup because the span count below equals the item
                    // count. For example, 4 recommended friends give 4 spans, so all four cells
                    // share one row. An empty list gives a span count of 0, which
                    // GridLayoutManager rejects with an exception. The catch then skips the
                    // adapter setup, and the strip keeps its earlier contents.
                    XRecyclerView mXRecyclerView = ((XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc112));
                   mXRecyclerView.setNestedScrollingEnabled(false);
                   mXRecyclerView.setFocusable(false);
                   // one column per recommended friend
                   GridLayoutManager mGridLayoutManager = new GridLayoutManager(context,tuijian_haoyou_bean1.getDatalist().size());
                   mXRecyclerView.setLayoutManager(mGridLayoutManager);
                   mXRecyclerView.setPullRefreshEnabled(false);
                   mXRecyclerView.setLoadingMoreEnabled(false);
                   tuijianhaoyou_listAdapter mmList_Adapter = new tuijianhaoyou_listAdapter(context);
                   mXRecyclerView.setAdapter(mmList_Adapter);
                   mmList_Adapter.setListAll(tuijian_haoyou_bean1.getDatalist());
               }catch (Exception e){
               }

            }

            @Override
            public void onError(String t) {
                print.all(t);
            }
        });
    }


}
