/*
 * Binds recommended users to rows that show the name and phone number. A tap opens User_info2 for
 * that user with only the userid extra.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.User_info2;
import com.rendador.tuijian_haoyou_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Recommended users; a tap opens the user's page.
 */
public class tuijianhaoyou_listAdapter<T> extends BaseAdapter<T> {

    public tuijianhaoyou_listAdapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Entries must be tuijian_haoyou_bean.DatalistBean; they are read through
        // getData(position).
        final tuijian_haoyou_bean.DatalistBean oneData = (tuijian_haoyou_bean.DatalistBean) getData(position);
        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getPhonenumber());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, User_info2.class);
                // Unlike my_haoyou_listAdapter, this passes no is_haoyou marker.
                intent.putExtra("userid", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
