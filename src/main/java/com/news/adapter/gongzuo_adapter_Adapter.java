/*
 * Shows study-history entries as a title line and a content line; tapping a row runs an empty
 * handler.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.rendador.gongzuo_xuexi_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class gongzuo_adapter_Adapter<T> extends BaseAdapter<T> {

    public gongzuo_adapter_Adapter(Context context) {
        super(context,R.layout.activity_gongzuo_adapter_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The list must hold StudyhistoryBean entries; the entry is fetched by position and cast.
        final gongzuo_xuexi_bean.StudyhistoryBean oneData=(gongzuo_xuexi_bean.StudyhistoryBean)getData(position);

        helper.setText(R.id.title,oneData.getStudyname())
                .setText(R.id.info,oneData.getStudycontent());
        // An empty listener is set, so click_item is clickable but a tap runs no action.
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
