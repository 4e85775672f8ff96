/*
 * Lists gongzuo_xuexi_bean.JobhistoryBean entries in activity_xuexijingli_adapter_item rows,
 * showing each entry's company name as the title and its job detail as info.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.rendador.gongzuo_xuexi_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class xuexijingli_adapter_Adapter<T> extends BaseAdapter<T> {

    public xuexijingli_adapter_Adapter(Context context){
        super(context, R.layout.activity_xuexijingli_adapter_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The list must hold JobhistoryBean objects even though the adapter is declared generic in
        // T. Any other type fails this cast.
        final gongzuo_xuexi_bean.JobhistoryBean oneData = (gongzuo_xuexi_bean.JobhistoryBean) getData(position);
        holder.setText(R.id.title, oneData.getCompanyname())
                .setText(R.id.info, oneData.getJobdetail());

        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
