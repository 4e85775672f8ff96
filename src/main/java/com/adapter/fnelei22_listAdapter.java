/*
 * Binds child categories to rows that show the category name with an empty info line. A tap opens
 * qiye_list with the category's treeCode and treeName and a type of "1".
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.qiye_list;
import com.rendador.fenlei2_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Child categories on the home tab; a tap opens the category's list.
 */
public class fnelei22_listAdapter<T> extends BaseAdapter<T> {

    public fnelei22_listAdapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Reads the row through getData(position) rather than the item argument; entries must be
        // fenlei2_bean.DatalistBean.
        final fenlei2_bean.DatalistBean oneData = (fenlei2_bean.DatalistBean) getData(position);
        // The info view is cleared explicitly, so a reused row layout does not keep text from
        // another item.
        holder.setText(R.id.title, oneData.getTreeName()).setText(R.id.info, "");
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, qiye_list.class);
                intent.putExtra("treeCode", oneData.getTreeCode());
                intent.putExtra("treeName", oneData.getTreeName());
                // The type is passed as a String, so the receiving screen must read it with
                // getStringExtra.
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
    }
}
