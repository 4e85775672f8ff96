/*
 * Binds yaoqing_datac_bean.UserinfolistBean items to yaoqinglistdata_item rows showing name and
 * phonenumber.
 */
package com.obtanix.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.yaoqing_datac_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * One row per user I invited on the invitations page: name and phone.
 */
public class yaoqinglistdata_Adapter<T> extends BaseAdapter<T> {

    public yaoqinglistdata_Adapter(Context context) {
        super(context, R.layout.yaoqinglistdata_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Any item of another type throws ClassCastException here when its row is bound.
        yaoqing_datac_bean.UserinfolistBean oneData = (yaoqing_datac_bean.UserinfolistBean) item;
        holder.setText(R.id.name, oneData.getName()).setText(R.id.phonenumber, oneData.getPhonenumber());
    }
}
