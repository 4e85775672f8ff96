/*
 * Backs activity_yaoqingshiyong_item rows with yaoqingshiyong_bean.DataBean. Binding reads each
 * row's record but fills no views, so rows show the layout as inflated.
 */
package com.news.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.yaoqingshiyong_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class yaoqingshiyong_Adapter<T> extends BaseAdapter<T> {

    public yaoqingshiyong_Adapter(Context context){
        super(context, R.layout.activity_yaoqingshiyong_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The cast throws ClassCastException if the list holds any other type.
        final yaoqingshiyong_bean.DataBean oneData = (yaoqingshiyong_bean.DataBean) getData(position);
    }
}
