/*
 * Binds zhiwei_list_bean.DatalistBean records into activity_zhiwei_list_item_xx rows with name,
 * detail, location and a cover image. Tapping a row opens my_common_tab for that record, with the
 * record's id passed as the "companyid" extra.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.zhiwei_list_bean;
import com.news.gongsi_home.my_common_tab;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class tuijian_dp_list_Adapter<T> extends BaseAdapter<T> {

    public tuijian_dp_list_Adapter(Context context){
        super(context, R.layout.activity_zhiwei_list_item_xx);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final zhiwei_list_bean.DatalistBean oneData = (zhiwei_list_bean.DatalistBean) getData(position);

        // City and address are joined with no separator, so "Beijing" and "Haidian" show as
        // "BeijingHaidian".
        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getDetail()).
        setText(R.id.address, oneData.getCity()+oneData.getAdress());

        // 设置glide圆角图片
        try {
            ImageView imageView = (ImageView) holder.getView(R.id.img);
            // Only the first entry of indeximagelist is used. If the list is null or empty, the
            // exception is caught and the image is cleared, so a recycled row does not keep a
            // stale picture.
            Glide.with(context).load(oneData.getIndeximagelist().get(0).getFilepath()).apply(myfunction.get_glide4_config_hu()).into(imageView);
        } catch (Exception e) {
            ((ImageView) holder.getView(R.id.img)).setImageDrawable(null);
        }


        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, my_common_tab.class);
                intent.putExtra("companyid", oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
