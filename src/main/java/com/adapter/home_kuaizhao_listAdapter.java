/*
 * Binds recommended positions to rows that show the position name and its company's name. A tap
 * opens zhiwei_details with the position's id under zp_id.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.zhiwei_details;
import com.rendador.kuaizhao_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Recommended positions on the home tab, with their companies; a tap opens the position.
 */
public class home_kuaizhao_listAdapter<T> extends BaseAdapter<T> {

    public home_kuaizhao_listAdapter(Context context) {
        super(context, R.layout.home_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // Entries must be kuaizhao_bean.DatalistBean with a non-null company, because the
        // company's name is read directly.
        final kuaizhao_bean.DatalistBean oneData = (kuaizhao_bean.DatalistBean) getData(position);
        holder.setText(R.id.title, oneData.getZhiweie()).setText(R.id.info, oneData.getCompany().getName());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, zhiwei_details.class);
                // qiye_list_listAdapter opens zhiwei_details with the same zp_id key.
                intent.putExtra("zp_id", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
