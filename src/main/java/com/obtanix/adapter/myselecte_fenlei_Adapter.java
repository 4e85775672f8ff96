/*
 * Lists the label of each dictionary choice. A tap posts a bus2_bean built from the select_type
 * given at construction plus the choice's label and value, then finishes the hosting Activity.
 * Whichever screen subscribes on the default EventBus receives the pick.
 */
package com.obtanix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.all_select_beann;
import com.rendador.bus2_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The choices of one dictionary list in selecte_fenlei_fenlei. A tapped row hands its choice back
 * on EventBus as bus2_bean(select_type, label, value) and closes the picker.
 */
public class myselecte_fenlei_Adapter<T> extends BaseAdapter<T> {
    /**
     * Passed through unchanged as the first bus2_bean argument, so the receiver can tell which
     * list the choice came from.
     */
    private final String select_type;

    public myselecte_fenlei_Adapter(Context context, String select_type) {
        super(context, R.layout.activity_myselecte_fenlei_item);
        this.select_type = select_type;
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final all_select_beann.DictlistBean.DatalistBean choice = (all_select_beann.DictlistBean.DatalistBean) item;
        holder.setText(R.id.title, choice.getLabel());
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post happens before finish(), so subscribers get the choice while the picker
                // is still closing.
                EventBus.getDefault().post(new bus2_bean(select_type, choice.getLabel(), choice.getValue()));
                ((Activity) context).finish();
            }
        });
    }
}
