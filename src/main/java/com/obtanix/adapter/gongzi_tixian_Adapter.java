/*
 * Shows each gongzi_tixian_bean's title in a gongzi_tixian_item row; the bean's type is not used
 * for display.
 */
package com.obtanix.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.gongzi_tixian_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Rows of the salary withdrawal screen's list: each shows its title.
 */
public class gongzi_tixian_Adapter<T> extends BaseAdapter<T> {

    public gongzi_tixian_Adapter(Context context) {
        super(context, R.layout.gongzi_tixian_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The cast requires gongzi_tixian_bean items, otherwise binding the row throws
        // ClassCastException.
        helper.setText(R.id.title, ((gongzi_tixian_bean) getData(position)).getTitle());
    }
}
