/*
 * Binds a company's position types as titles, red for the selected one and gray otherwise. A tap
 * makes the tapped entry the only one flagged in the list, redraws every row and posts the entry
 * on the default EventBus for its subscribers.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.fenleiiii_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * A company's position types; tapping one marks it and posts it on the bus, where HocommFragment1
 * loads that type's positions.
 */
public class dianpu_zhaopin_type_listAdapter<T> extends BaseAdapter<T> {

    public dianpu_zhaopin_type_listAdapter(Context context) {
        super(context, R.layout.dianpu_zhaopin_type_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // Items must be fenleiiii_bean.DatalistBean despite the generic type, or this cast throws.
        final fenleiiii_bean.DatalistBean oneData = (fenleiiii_bean.DatalistBean) item;
        helper.setText(R.id.title, oneData.getName());
        ((TextView) helper.getView(R.id.title)).setTextColor(context.getResources()
                .getColor(oneData.isClick() ? R.color.colorRed : R.color.colorGray));
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by reference, so only the tapped object is flagged even if another
                // entry has equal fields.
                for (T one : getList()) {
                    ((fenleiiii_bean.DatalistBean) one).setClick(one == oneData);
                }
                // Refreshes the whole list, because the previously selected row elsewhere must
                // turn gray too.
                notifyDataSetChanged();
                EventBus.getDefault().post(oneData);
            }
        });
    }
}
