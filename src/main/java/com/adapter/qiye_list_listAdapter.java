/*
 * Binds a company's positions to rows that show the name, salary range and head count. A tap opens
 * zhiwei_details with the position's id under zp_id.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.qiye_list_bean;
import com.news.zhiwei_details;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * A company's positions; tapping one opens its details by id.
 */
public class qiye_list_listAdapter<T> extends BaseAdapter<T> {

    public qiye_list_listAdapter(Context context) {
        super(context, R.layout.qiye_list_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // Uses the item argument directly; entries must be qiye_list_bean.DatalistBean.
        final qiye_list_bean.DatalistBean oneData = (qiye_list_bean.DatalistBean) item;
        // Joins the range as written. For example, a minimum of 3000 and a maximum of 5000 show as
        // "3000-5000", and a null part shows as "null".
        helper.setText(R.id.title, oneData.getName())
                .setText(R.id.gongzi, oneData.getMinxinzi() + "-" + oneData.getMaxxinzi())
                .setText(R.id.zpinfo, "招聘人数：" + oneData.getMaxcount());
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, zhiwei_details.class);
                intent.putExtra("zp_id", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
