package com.obtanix.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * One row per help entry of bangzhu_fankui.
 */
public class bangzhu_fankuiAdapter_Adapter<T> extends BaseAdapter<T> {

    /**
     * Binds each row to the bangzhu_fankui_item layout.
     */
    public bangzhu_fankuiAdapter_Adapter(Context context) {
        super(context, R.layout.bangzhu_fankui_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The cast means the adapter's items must be Strings; any other type throws
        // ClassCastException when the row is bound.
        holder.setText(R.id.help_text, (String) item);
    }
}
