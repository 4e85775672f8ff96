/*
 * Binds items of goutong_zhiwei_bean.DatalistBean to home_list_item rows. Each row shows the
 * position name from zpinfo and the company name from companyinfo. Tapping a row starts
 * zhiwei_details with that position's id.
 */
package com.obtanix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.zhiwei_details;
import com.rendador.goutong_zhiwei_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * My positions of one querytype with their companies; a tap opens the position.
 */
public class goutong_adapter_Adapter<T> extends BaseAdapter<T> {

    public goutong_adapter_Adapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Declared final so the click listener below can capture this row's item.
        final goutong_zhiwei_bean.DatalistBean oneData = (goutong_zhiwei_bean.DatalistBean) getData(position);
        // Both getZpinfo() and getCompanyinfo() must be non-null, or binding throws
        // NullPointerException.
        holder.setText(R.id.title, oneData.getZpinfo().getName()).setText(R.id.info, oneData.getCompanyinfo().getName());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, zhiwei_details.class);
                // The id is read again at click time from the same captured item, under the extra
                // key zp_id.
                intent.putExtra("zp_id", oneData.getZpinfo().getId());
                context.startActivity(intent);
            }
        });
    }
}
