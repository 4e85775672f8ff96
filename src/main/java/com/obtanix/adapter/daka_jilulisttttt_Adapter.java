/*
 * Binds clock-in records to rows of daka_jilulisttttt_item. The title is derived from the record's
 * type code, and the time and note are copied as they are.
 */
package com.obtanix.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.daka_jilulisttttt_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/**
 * Clock-in record rows: the type (上班/下班), the time and the note.
 */
public class daka_jilulisttttt_Adapter<T> extends BaseAdapter<T> {

    public daka_jilulisttttt_Adapter(Context context) {
        super(context, R.layout.daka_jilulisttttt_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The row's record is fetched with getData(position) and cast, so the list must hold
        // daka_jilulisttttt_bean.DatalistBean items.
        daka_jilulisttttt_bean.DatalistBean oneData = (daka_jilulisttttt_bean.DatalistBean) getData(position);
        // Only the exact String "1" gives 上班; "2", null or any other value gives 下班.
        holder.setText(R.id.title, "1".equals(oneData.getType()) ? "上班" : "下班")
                .setText(R.id.time, oneData.getCreatedate())
                .setText(R.id.info, oneData.getDetail());
    }
}
