/*
 * Shows a card with one button, go_ka_5, whose tap posts a bus_bean for other EventBus
 * subscribers. This fragment calls no register_event_bus and has no subscriber methods, so it only
 * sends.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;
import com.rendador.bus_bean;
import com.mczpappkk.m3k_dd_4k.R;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public class HocommFragment4 extends ccBaseFragment {

    private View mmView;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.my_home_fragment_4, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        print.string("123.....卡4..");
        //主界面点击
        MainActivityOnClickListener mymainonclicklistener = new MainActivityOnClickListener();
        mmView.findViewById(R.id.go_ka_5).setOnClickListener(mymainonclicklistener);


    }

    //监听点击事件
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The event carries code 15 and is not sticky, so only subscribers registered at the
            // moment of the tap receive it, such as the mmBusData methods that take a bus_bean.
            if (v.getId() == R.id.go_ka_5) {
                EventBus.getDefault().post(new bus_bean(15, "去卡5 （我来自fragment）"));
             }

        }
    }
}
