/*
 * Binds wode_pinglun_list_bean.DatalistBean records into wode_pinglun_list_item rows showing name,
 * detail, city plus address, and the first image with the get_glide4_config_yuan config. Tapping a
 * row opens my_common_tab with the record's id as "companyid".
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.wode_pinglun_list_bean;
import com.news.gongsi_home.my_common_tab;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class wodepinglun_list_Adapter<T> extends BaseAdapter<T> {

    public wodepinglun_list_Adapter(Context context){
        super(context, R.layout.wode_pinglun_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final wode_pinglun_list_bean.DatalistBean oneData = (wode_pinglun_list_bean.DatalistBean) getData(position);

        holder.setText(R.id.title, oneData.getName()).setText(R.id.info, oneData.getDetail()).
        setText(R.id.address, oneData.getCity()+oneData.getAdress());

        // 设置glide圆角图片
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // Each record must carry at least one entry in indeximagelist, because the first entry's
        // filepath is loaded with no guard around it.
        Glide.with(context).load(oneData.getIndeximagelist().get(0).getFilepath()).apply(myfunction.get_glide4_config_yuan()).into(imageView);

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
