/*
 * Binds the companies the user chats with, showing each name and content text. A tap opens
 * liaotian_chat with the company as the other party and a usertype of "2".
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.liaotian_chat;
import com.rendador.company_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * The companies I talk with; a tap opens the chat with the company.
 */
public class my_talking_company_listAdapter<T> extends BaseAdapter<T> {

    public my_talking_company_listAdapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Entries must be company_list_bean.DatalistBean; they are read through getData(position).
        final company_list_bean.DatalistBean oneData = (company_list_bean.DatalistBean) getData(position);
        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getContent());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, liaotian_chat.class);
                intent.putExtra("duifang_uid", oneData.getId());
                intent.putExtra("duifang_nickname", oneData.getName());
                // my_talking_listAdapter opens the same chat screen with a usertype of "1", and
                // this value is what separates the two kinds of conversation.
                intent.putExtra("usertype", "2");
                context.startActivity(intent);
            }
        });
    }
}
