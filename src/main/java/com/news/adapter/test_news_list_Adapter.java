/*
 * Fills activity_test_news_list_item rows from test_news_list_bean.DataBean. Each row shows the
 * item's name as its title, its id as info and an image loaded from the server, and a tap echoes
 * the name in a success dialog.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.test_news_list_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class test_news_list_Adapter<T> extends BaseAdapter<T> {

    public test_news_list_Adapter(Context context){
        super(context, R.layout.activity_test_news_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final test_news_list_bean.DataBean oneData = (test_news_list_bean.DataBean) getData(position);
        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getId());

        // 设置glide圆角图片
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // The image path is relative to the server, so img "pic/1.png" loads
        // base_url()+"/pic/1.png".
        Glide.with(context).load(rennevia.okhttp3net.okhttp3net.base_url() + "/" + oneData.getImg()).apply(myfunction.get_glide4_config_yuan()).into(imageView);

        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mmdialog.showSuccess("整个item的点击："+oneData.getName());
            }
        });
    }
}
