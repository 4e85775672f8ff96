/*
 * Binds each common_bean's message into a row and hides the divider on the first row.
 */
package com.adapter;

import android.content.Context;

import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.common_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/** Rows of common_bean: the message of each. */
public class my_simple_listAdapter<T> extends BaseAdapter<T> {

    public my_simple_listAdapter(Context context) {
        super(context, R.layout.activity_bottom_cengx_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Only position 0 hides the xianxian view, so it appears between rows and never above the
        // first one.
        holder.setVisible(R.id.xianxian, position != 0);
        holder.setText(R.id.title, ((common_bean) item).getMessage());
    }
}
