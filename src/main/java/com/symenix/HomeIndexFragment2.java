/*
 * Shows a home panel with the signed-in user's name, phone number, gender icon and avatar, plus
 * six entries that open other screens. onCreateView inflates the layout and keeps its root in
 * mmView. onActivityCreated then stores the activity as context, starts the profile request and
 * attaches one shared click listener to every entry. The request's success callback writes into
 * views found through mmView, so it relies on onCreateView having run first.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.daka_click;
import com.obtanix.daka_jilulisttttt;
import com.obtanix.qingjia_lizhi_shenqing;
import com.obtanix.tongzhi_gonggao;
import com.obtanix.zhuzhuangtu_tongji;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.okhttp3net.okhttp3net;

public class HomeIndexFragment2 extends ccBaseFragment {
    private Context context;
    /**
     * Root of the inflated layout. Every findViewById here and in the network callback goes
     * through it, so onCreateView must set it before onActivityCreated runs.
     */
    private View mmView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView   = inflater.inflate(R.layout.mm_home_fragment_2, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // context is set before the request and the listener are created, because the Glide calls
        // in the callback and every Intent built in onClick read it.
        context = getActivity();
        get_user_info();
        // One listener instance serves all six entries and tells them apart by view id in onClick.
        MainActivityOnClickListener mmMainActivityOnClickListener = new MainActivityOnClickListener();
        mmView.findViewById(R.id.tongzhi_gonggao).setOnClickListener(mmMainActivityOnClickListener);
        mmView.findViewById(R.id.xinzis).setOnClickListener(mmMainActivityOnClickListener);
        mmView.findViewById(R.id.qingjia_sq).setOnClickListener(mmMainActivityOnClickListener);
        mmView.findViewById(R.id.lizhi_sq).setOnClickListener(mmMainActivityOnClickListener);
        mmView.findViewById(R.id.zaixiandaka).setOnClickListener(mmMainActivityOnClickListener);
        mmView.findViewById(R.id.dakajilu).setOnClickListener(mmMainActivityOnClickListener);
    }

    public void get_user_info() {
        HashMap<String, Object> mRequestParams = new HashMap<>();
        mRequestParams.put("pageNo", 1);
        mRequestParams.put("cat_id", "12");
        // Sends a GET with pageNo 1 and cat_id "12". The reply arrives in onSusscess as a raw JSON
        // string, or in onError, which only logs it.
        okhttp3net.getInstance().get("/interfaces/info", mRequestParams, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(final String t) {
                final user_info_bean user_info_bean1 = new Gson().fromJson(t, user_info_bean.class);
                // The three try blocks are independent. If a missing userinfo object or field
                // makes one of them throw, the other two still fill their views.
                try {
                    ((TextView)mmView.findViewById(R.id.nickname)).setText(user_info_bean1.getUserinfo().getName());
                    ((TextView)mmView.findViewById(R.id.tel)).setText(user_info_bean1.getUserinfo().getPhonenumber());
                }catch (Exception e){
                }
                try {
                    String sex = user_info_bean1.getUserinfo().getSex();
                    // When sex equals the literal compared here, the nan1 icon is shown; any other
                    // value gives nv1. A null sex throws, and the icon stays as the layout defines
                    // it.
                    if (sex.equals("男")) {
                        ((ImageView) mmView.findViewById(R.id.nannv)).setImageResource(R.mipmap.nan1);
                    } else {
                        ((ImageView) mmView.findViewById(R.id.nannv)).setImageResource(R.mipmap.nv1);
                    }
                }catch (Exception e){
                }
                try {
                    ImageView mface  = (ImageView) mmView.findViewById(R.id.mface);
                    String   facestr_touxiang = user_info_bean1.getUserinfo().getTouxiang();
                    // An avatar string that contains the text null anywhere is treated as absent,
                    // and the bundled face222 image is loaded instead. Otherwise the string itself
                    // is given to Glide as the image source. Both branches apply the same request
                    // options from myfunction.
                    if (facestr_touxiang.contains("null")) {
                        Glide.with(context)
                                .load(R.mipmap.face222)
                                .apply(myfunction.get_glide4_config_yuan())
                                .into(mface);
                    } else {
                        Glide.with(context)
                                .load(facestr_touxiang)
                                .apply(myfunction.get_glide4_config_yuan())
                                .into(mface);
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

    class MainActivityOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each case is chosen by the clicked view's id. An id that is not listed falls to
            // default and does nothing.
            switch (v.getId()) {
                case R.id.dakajilu:
                    startActivity(new Intent(context, daka_jilulisttttt.class));
                    break;

                case R.id.zaixiandaka:
                    startActivity(new Intent(context, daka_click.class));
                    break;
                case R.id.lizhi_sq:
                    // The lizhi_sq and qingjia_sq entries open the same qingjia_lizhi_shenqing
                    // screen. The type extra, "2" here and "1" below, is the only difference
                    // between the two Intents.
                    Intent lizi = new Intent(context, qingjia_lizhi_shenqing.class);
                    lizi.putExtra("type","2");
                    startActivity(lizi);
                    break;
                case R.id.qingjia_sq:
                    Intent qj = new Intent(context, qingjia_lizhi_shenqing.class);
                    qj.putExtra("type","1");
                    startActivity(qj);
                    break;
                case R.id.xinzis:
                    startActivity(new Intent(context, zhuzhuangtu_tongji.class));
                    break;
                case R.id.tongzhi_gonggao:
                    startActivity(new Intent(context, tongzhi_gonggao.class));
                    break;
                default:
                    break;
            }
        }
    }
}
