/*
 * Shows each bus2_bean's title in an activity_bottom_cengx_item row. A tap posts that same bean on
 * the default EventBus. The adapter does not close anything itself, so the receiving screen
 * decides what happens next.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.bus2_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

/** Rows of choices; tapping one posts its bus2_bean to the screen that asked. */
public class select_xuanxiangceng_Adapter<T> extends BaseAdapter<T> {

    public select_xuanxiangceng_Adapter(Context context) {
        super(context, R.layout.activity_bottom_cengx_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final bus2_bean oneData = (bus2_bean) item;
        // Hides the xianxian view on the first row only, so it appears just between rows.
        holder.setVisible(R.id.xianxian, position != 0);
        holder.setText(R.id.title, oneData.getTitle());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the very bean the list holds, not a copy, so the subscriber gets the
                // object that was bound.
                EventBus.getDefault().post(oneData);
            }
        });
    }
}
