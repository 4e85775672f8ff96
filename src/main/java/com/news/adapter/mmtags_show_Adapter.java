/*
 * Shows a list of plain strings as tag titles; a tap on a row does nothing.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class mmtags_show_Adapter<T> extends BaseAdapter<T> {

    public mmtags_show_Adapter(Context context) {
        super(context,R.layout.activity_mmtags_show_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The data list must hold String values, since each entry is fetched by position and cast
        // directly.
        final String oneData=(String) getData(position);

        helper.setText(R.id.title, oneData);
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
