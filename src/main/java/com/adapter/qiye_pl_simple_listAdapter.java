/*
 * Binds a company's reviews to rows that show the writer's name, the score, the title and the
 * content. No tap handling is attached.
 */
package com.adapter;

import android.content.Context;

import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.qiye_pl_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * A company's reviews: who wrote it, its score, title and content.
 */
public class qiye_pl_simple_listAdapter<T> extends BaseAdapter<T> {

    public qiye_pl_simple_listAdapter(Context context) {
        super(context, R.layout.qiye_pl_simple_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        qiye_pl_bean.DatalistBean oneData = (qiye_pl_bean.DatalistBean) item;
        // The score gets a 分 suffix, so a score of 4 shows as "4分".
        helper.setText(R.id.name, oneData.getUsername())
                .setText(R.id.pingfen, oneData.getPingfen() + "分")
                .setText(R.id.title, oneData.getTitle())
                .setText(R.id.info, oneData.getContent());
    }
}
