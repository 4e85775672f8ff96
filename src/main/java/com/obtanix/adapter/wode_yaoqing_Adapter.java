/*
 * Binds invited users to wode_yaoqing_item rows showing name and phonenumber.
 */
package com.obtanix.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.wode_yaoqing_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * One row per user I invited: name and phone.
 */
public class wode_yaoqing_Adapter<T> extends BaseAdapter<T> {

    public wode_yaoqing_Adapter(Context context) {
        super(context, R.layout.wode_yaoqing_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Casts the item passed in, so the list must hold wode_yaoqing_bean.DatalistBean.
        wode_yaoqing_bean.DatalistBean oneData = (wode_yaoqing_bean.DatalistBean) item;
        holder.setText(R.id.name, oneData.getName()).setText(R.id.phonenumber, oneData.getPhonenumber());
    }
}
