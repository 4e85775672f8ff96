/*
 * Binds tixian_list_bean.DatalistBean records into activity_tixian_list_item rows and shows only
 * each record's price, written as a negative amount in yuan.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.tixian_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class tixian_list_Adapter<T> extends BaseAdapter<T> {

    public tixian_list_Adapter(Context context){
        super(context, R.layout.activity_tixian_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final tixian_list_bean.DatalistBean oneData = (tixian_list_bean.DatalistBean) getData(position);

        // The price is shown as a deduction, so price "50" becomes "-¥50". A null price would
        // print as "-¥null".
        holder.setText(R.id.price, "-¥" + oneData.getPrice());

        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
