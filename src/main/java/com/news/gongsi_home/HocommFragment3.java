/*
 * Shows a company's name, description, work address and first card image from a sticky
 * company_details_bean, and logs each non-sticky bus_bean it receives. Nothing is fetched here;
 * the data arrives only through EventBus subscriptions after register_event_bus is called once the
 * activity exists.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.ccBaseFragment;
import com.bumptech.glide.Glide;
import com.rendador.bus_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.company_details_bean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class HocommFragment3 extends ccBaseFragment {

    private View mmView;

    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.my_home_fragment_3, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        this.register_event_bus();//注册

        print.string("123.....卡3");


   }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性发布订阅
    public void mmBusDataSticky(company_details_bean _qiye_details_bean) {
        print.object(_qiye_details_bean);
        // Reads only the first datalist entry and its first card image. Fields are set in order,
        // so if a later lookup throws, the ones already written keep their new values and the
        // exception is dropped.
        try {
            ((TextView) mmView.findViewById(R.id.title)).setText(_qiye_details_bean.getDatalist().get(0).getName());
            ((TextView) mmView.findViewById(R.id.info)).setText(_qiye_details_bean.getDatalist().get(0).getDetail());
            ((TextView) mmView.findViewById(R.id.address)).setText("上班地址：" + _qiye_details_bean.getDatalist().get(0).getAdress());

            ImageView img = (ImageView) mmView.findViewById(R.id.img);
            // Glide loads into the view with the options from myfunction.get_glide4_config_fang,
            // using the fragment's activity as the context.
            Glide.with(context)
                    .load(_qiye_details_bean.getDatalist().get(0).getCardimage().get(0).getFilepath())
                    .apply(myfunction.get_glide4_config_fang())
                    .into(img);

        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)//普通发布订阅
    public void mmBusData(bus_bean bus_bean) {
        print.string("fragment_3接收来自activity中的数据：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
    }

}
