/*
 * Binds notices to rows of tongzhi_gonggao_item showing the title and date. Tapping a row starts
 * tongzhi_gonggao_details with the notice id under details_id.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.tongzhi_gonggao_bean;
import com.obtanix.tongzhi_gonggao_details;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Notice rows: title and date; a tap opens the notice.
 */
public class tongzhi_gonggao_Adapter<T> extends BaseAdapter<T> {

    public tongzhi_gonggao_Adapter(Context context) {
        super(context, R.layout.tongzhi_gonggao_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The row's item comes from getData(position) and must be a
        // tongzhi_gonggao_bean.DatalistBean.
        final tongzhi_gonggao_bean.DatalistBean oneData = (tongzhi_gonggao_bean.DatalistBean) getData(position);
        holder.setText(R.id.title, oneData.getTitle())
                .setText(R.id.time, oneData.getCreatedate());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read from the captured item when the tap happens.
                context.startActivity(new Intent(context, tongzhi_gonggao_details.class).putExtra("details_id", oneData.getId()));
            }
        });
    }
}
