/*
 * Renders a list of test_bottom_select_bean rows from the item layout, one title per row, and
 * posts the tapped row's bean to the default EventBus, where any subscriber for that type receives
 * it. The xianxian view is hidden on row 0 and shown on all later rows.
 */
package com.alrazo.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.alrazo.data_bean.test_bottom_select_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

public class test_bottom_select_Adapter<T> extends BaseAdapter<T> {

    public test_bottom_select_Adapter(Context context) {
        super(context, R.layout.activity_test_bottom_select_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helperHolder, final int position, T item) {
        // The bean comes from getData(position) rather than the unused item argument, so a list
        // holding any other type throws ClassCastException here.
        final test_bottom_select_bean oneData = (test_bottom_select_bean) getData(position);

        if(position==0){
            helperHolder.setVisible(R.id.xianxian, false);
        }else{
            helperHolder.setVisible(R.id.xianxian, true);
        }

        helperHolder.setText(com.lixs.charts.R.id.title, "" + oneData.getTitle());
        helperHolder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured final bean is posted, so each row reports the object it was bound
                // with.
                EventBus.getDefault().post(oneData);
            }
        });

    }
}
