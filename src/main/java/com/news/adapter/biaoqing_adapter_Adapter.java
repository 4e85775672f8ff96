/*
 * Shows a grid of images from biaoqing_bean file entries, and tapping one posts that entry on the
 * default EventBus so a subscriber receives the chosen item.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.biaoqing_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;

public class biaoqing_adapter_Adapter<T> extends BaseAdapter<T> {

    public biaoqing_adapter_Adapter(Context context) {
        super(context,R.layout.activity_biaoqing_adapter_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The generic item argument is not used; the entry is fetched by position and cast, so the
        // list must hold FilelistBean objects.
        final biaoqing_bean.FilelistBean oneData=(biaoqing_bean.FilelistBean)getData(position);

        ImageView img=(ImageView)helper.getView(R.id.img);
        Glide.with(context).load(oneData.getFilepath()).apply(myfunction.get_glide4_config_hu()).into(img);
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean itself is the event, so a subscriber must accept FilelistBean to
                // receive the selection.
                EventBus.getDefault().post(oneData);
            }
        });
    }
}
