/*
 * Loads each picture of one moment into its row's image view with Glide.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

/**
 * The pictures of one moment: each item is a picture's URL.
 */
public class quanzi_pic_listAdapter<T> extends BaseAdapter<T> {

    public quanzi_pic_listAdapter(Context context) {
        super(context, R.layout.quanzi_pic_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        ImageView img = holder.getView(R.id.img);
        // Entries must be String URLs or the cast throws. The request options come from
        // myfunction.get_glide4_config_hu.
        Glide.with(context).load((String) item).apply(myfunction.get_glide4_config_hu()).into(img);
    }
}
