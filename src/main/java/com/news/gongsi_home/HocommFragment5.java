/*
 * Inflates a card layout and, once the activity exists, attaches one click listener to the
 * upload_picc view. Unlike HocommFragment1 to 3, it calls no register_event_bus.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.ccBaseFragment;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myTools.print;

public class HocommFragment5 extends ccBaseFragment {

    private View mmView;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.my_home_fragment_5, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        print.string("123.....卡5...");
        //主界面点击
        MainActivityOnClickListener mymainonclicklistener = new MainActivityOnClickListener();
        // Only upload_picc gets the listener, so it is the only view whose taps reach onClick.
        mmView.findViewById(R.id.upload_picc).setOnClickListener(mymainonclicklistener);

    }

    //监听点击事件
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
}
