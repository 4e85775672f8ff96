/*
 * Shows red-packet records, each row being a creation date and a price copied as text without
 * formatting.
 */
package com.news.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.hongbao_liebiao_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class hongbao_liebiao_Adapter<T> extends BaseAdapter<T> {

    public hongbao_liebiao_Adapter(Context context) {
        super(context,R.layout.activity_hongbao_liebiao_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The entry is fetched by position and cast, so the list must hold hongbao_liebiao_bean
        // DatalistBean objects.
        final hongbao_liebiao_bean.DatalistBean oneData=(hongbao_liebiao_bean.DatalistBean)getData(position);

        helper.setText(R.id.create_date,oneData.getCreate_date())
                .setText(R.id.price,oneData.getPrice());
    }
}
