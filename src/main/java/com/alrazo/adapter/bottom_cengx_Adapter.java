/*
 * Binds each bottom_cengx_bean in the list to one row of the item layout and, when a row's
 * click_item view is tapped, posts that row's bean to the default EventBus, so a subscriber for
 * bottom_cengx_bean receives the choice. Row 0 hides the xianxian view and every other row shows
 * it.
 */
package com.alrazo.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.alrazo.data_bean.bottom_cengx_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class bottom_cengx_Adapter<T> extends BaseAdapter<T> {

    public bottom_cengx_Adapter(Context context) {
        super(context, R.layout.activity_bottom_cengx_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helperHolder, final int position, T item) {
        // The row is taken from getData(position), not from the item argument, so the list must
        // hold bottom_cengx_bean objects or this cast throws ClassCastException.
        final bottom_cengx_bean oneData = (bottom_cengx_bean) getData(position);

        if(position==0){
            helperHolder.setVisible(R.id.xianxian, false);
        }else{
            helperHolder.setVisible(R.id.xianxian, true);
        }

        helperHolder.setText(com.lixs.charts.R.id.title, "" + oneData.getTitle());
        helperHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener posts the same bean that was bound for this position, because
                // oneData is captured as final.
                EventBus.getDefault().post(oneData);
            }
        });

    }
}
