/*
 * Builds a company-joining profile screen from three independent requests started in onCreate:
 * company details by the company_id extra, the current user's name, phone and avatar, and the job
 * and study histories of the user stored under uid. Each response fills its own views, so the
 * order in which they return does not matter. In the user and company callbacks, exceptions while
 * reading fields are caught and ignored, leaving those views as laid out. The remaining public
 * methods are click handlers that open other screens; the leave and resignation forms share one
 * activity and are told apart by a type extra.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.gongzuo_xuexi_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.gongzuo_adapter_Adapter;
import com.news.adapter.xuexijingli_adapter_Adapter;
import com.news.data_bean.company_details_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class tongyi_ruzhi extends myBaseActivity {

    private Context context = this;
    /**
     * getStringExtra returns null when the extra is missing, and that null is what
     * cc_qiye_detaiils then puts in its parameters.
     */
    String company_id = "";
    String userid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongyi_ruzhi);
        myfunction.setView(context, R.id.show_title, "同意入职");
        setStatusBar_chen_cm(2);
        // uid from local config identifies the user whose histories are fetched, so it must be
        // read before post_okhttp3_data_gongzuoxuexi runs below.
        userid = myfunction.get_config("uid");
        company_id = getIntent().getStringExtra("company_id");
        print.string("company_id=" + company_id);

        cc_qiye_detaiils();
        get_user_info();
        post_okhttp3_data_gongzuoxuexi();
    }

    /**
     * Fetches both history lists in one response and sets up two recycler views with pull refresh
     * and load more turned off, since the whole list arrives at once. The views are configured
     * inside the callback, each time a response arrives.
     */
    public void post_okhttp3_data_gongzuoxuexi() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);

        okhttp3net.getInstance().post("/index/frienddetail", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                gongzuo_xuexi_bean my_bean = new Gson().fromJson(dataString, gongzuo_xuexi_bean.class);

                XRecyclerView mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc0011);
                mRecyclerView.setNestedScrollingEnabled(false);///设置允许嵌套 recyclerview ListView 等滑动控件
                mRecyclerView.setFocusable(false);///设置控件焦点，
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setPullRefreshEnabled(false);
                mRecyclerView.setLoadingMoreEnabled(false);

                // The job-history list goes into the view built with xuexijingli_adapter, whose rows
                // read JobhistoryBean, and the study history into the one with gongzuo_adapter.
                xuexijingli_adapter_Adapter mAdapter = new xuexijingli_adapter_Adapter(context);
                mRecyclerView.setAdapter(mAdapter);//增加适配器
                mAdapter.setListAll(my_bean.getJobhistory());

                XRecyclerView mRecyclerView22 = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc0022);
                mRecyclerView22.setNestedScrollingEnabled(false);///设置允许嵌套 recyclerview ListView 等滑动控件
                mRecyclerView22.setFocusable(false);///设置控件焦点，
                LinearLayoutManager mLayoutManager22 = new LinearLayoutManager(context);
                mRecyclerView22.setLayoutManager(mLayoutManager22);
                mRecyclerView22.setPullRefreshEnabled(false);
                mRecyclerView22.setLoadingMoreEnabled(false);

                gongzuo_adapter_Adapter mAdapter22 = new gongzuo_adapter_Adapter(context);
                mRecyclerView22.setAdapter(mAdapter22);//增加适配器
                mAdapter22.setListAll(my_bean.getStudyhistory());


            }

            @Override
            public void onError(String result) {
                print.all(result);
            }
        });
    }

    /**
     * Sends pageNo 1 and cat_id 12 as query parameters; only the userinfo part of the reply is
     * read.
     */
    public void get_user_info() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");

        okhttp3net.getInstance().get("/interfaces/info", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                user_info_bean my_bean = new Gson().fromJson(dataString, user_info_bean.class);
                // Name and phone share one try, so if getUserinfo() returns null neither is set.
                // The avatar block below fails the same way on its own.
                try {
                    ((TextView) findViewById(R.id.nickname)).setText(my_bean.getUserinfo().getName());
                    ((TextView) findViewById(R.id.tel)).setText(my_bean.getUserinfo().getPhonenumber());
                } catch (Exception e) {

                }
                try {
                    ImageView mface = (ImageView) findViewById(R.id.mface);
                    String touxaing2 = my_bean.getUserinfo().getTouxiang();
                    // An avatar string containing null falls back to the bundled face222 image,
                    // and both branches apply the same crop settings. A null avatar string throws
                    // on contains and is caught, so mface keeps its layout image.
                    if (touxaing2.contains("null")) {
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(mface);
                    } else {
                        //加载图片（圆形）
                        Glide.with(context).load(touxaing2).apply(myfunction.get_glide4_config_yuan()).into(mface);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String result) {
                Log.e("-------", result);
            }
        });
    }

    public void xinzis(View view) {
        startActivity(new Intent(context, zhuzhuangtu_tongji.class));
    }

    public void tongzhi_gonggao(View view) {
        startActivity(new Intent(context, tongzhi_gonggao.class));
    }

    /**
     * qingjia_sq and lizhi_sq open the same activity; the type extra, 1 or 2, is what tells the
     * two forms apart.
     */
    public void qingjia_sq(View view) {
        Intent mIntent = new Intent(context, qingjia_lizhi_shenqing.class);
        mIntent.putExtra("type", "1");
        startActivity(mIntent);
    }

    public void lizhi_sq(View view) {
        Intent mIntent = new Intent(context, qingjia_lizhi_shenqing.class);
        mIntent.putExtra("type", "2");
        startActivity(mIntent);
    }

    /**
     * Only the first datalist entry is shown. An empty or null list throws inside the try and
     * leaves title and info untouched.
     */
    public void cc_qiye_detaiils() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyid", company_id);
        okhttp3net.getInstance().get("/index/companydetail", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                //解析数据开始
                company_details_bean mc_bean = new Gson().fromJson(dataString, company_details_bean.class);//解析单个json，使用这种方式

                try {
                    ((TextView) findViewById(R.id.title)).setText(mc_bean.getDatalist().get(0).getName());
                    ((TextView) findViewById(R.id.info)).setText(mc_bean.getDatalist().get(0).getAdress());
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String result) {
                Log.e("----onError----", result);

            }
        });
    }

}
