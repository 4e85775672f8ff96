/*
 * Binds application records to rows showing the reason, a date text built from the start and end
 * times, and the creation date. Tapping a row starts qingjia_lizhi_details with the record's id.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.qingjia_lizhi_shenqing_bean;
import com.obtanix.qingjia_lizhi_details;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Leave or resignation application rows: reason, dates and when it was made; a tap opens it.
 */
public class qingjia_lizhi_shenqing_Adapter<T> extends BaseAdapter<T> {

    public qingjia_lizhi_shenqing_Adapter(Context context) {
        super(context, R.layout.qingjia_lizhi_shenqing_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final qingjia_lizhi_shenqing_bean.DatalistBean oneData = (qingjia_lizhi_shenqing_bean.DatalistBean) getData(position);
        // When endtime is null or empty, only starttime is shown; otherwise both are joined, so a
        // start of A and an end of B gives "A 至 B". starttime itself is not checked.
        String dates = oneData.getEndtime() == null || oneData.getEndtime().isEmpty()
                ? oneData.getStarttime() : oneData.getStarttime() + " 至 " + oneData.getEndtime();
        holder.setText(R.id.title, oneData.getContent())
                .setText(R.id.info, dates)
                .setText(R.id.time, oneData.getCreatedate());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record id is passed under the extra key details_id.
                context.startActivity(new Intent(context, qingjia_lizhi_details.class).putExtra("details_id", oneData.getId()));
            }
        });
    }
}
