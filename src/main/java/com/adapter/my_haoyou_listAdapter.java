/*
 * Binds the user's friends to rows that show the name and phone number. A tap opens User_info2 for
 * that friend and marks it as a friend's page.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.User_info2;
import com.rendador.my_haoyou_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of my friends; a tap opens the friend's page.
 */
public class my_haoyou_listAdapter<T> extends BaseAdapter<T> {

    public my_haoyou_listAdapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Entries must be my_haoyou_list_bean.DatalistBean; they are read through
        // getData(position).
        final my_haoyou_list_bean.DatalistBean oneData = (my_haoyou_list_bean.DatalistBean) getData(position);
        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getPhonenumber());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, User_info2.class);
                intent.putExtra("userid", oneData.getId());
                // This marker extra separates a friend's page from the one
                // tuijianhaoyou_listAdapter opens, which passes only userid.
                intent.putExtra("is_haoyou", "is_haoyou");
                context.startActivity(intent);
            }
        });
    }
}
