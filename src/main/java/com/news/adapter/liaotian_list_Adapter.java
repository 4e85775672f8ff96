/*
 * Shows chat messages in two layouts, passed to the constructor as item_0 then item_1. checkLayout
 * returns 0 when the sender's name equals the stored nickname and 1 otherwise. Each row shows only
 * the message content.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.liaotian_beann;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class liaotian_list_Adapter<T> extends BaseAdapter<T> {
  /**
   * The nickname is read once, when the adapter is built, so a later change to it is not seen by
   * this instance.
   */
  String my_nickname=myfunction.get_config("nickname");
    public liaotian_list_Adapter(Context context) {
        super(context, R.layout.activity_zhiwei_list_item_0,R.layout.activity_zhiwei_list_item_1);
    }


    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final liaotian_beann.DatalistBean oneData=(liaotian_beann.DatalistBean)getData(position);
        // 使用 checkLayout 方法进行适配时 务必通过 checkLayout 方法判断 确定view的 viewType

        checkLayout(item,position);
        helper.setText(R.id.info,oneData.getContent());

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
    @Override
    public int checkLayout(T item, int position) {
        // Messages are matched by display name: with a stored nickname of "Li", a sender named
        // "Li" gets 0 and every other name gets 1. A null sender or name throws.
        if (((liaotian_beann.DatalistBean)getData(position)).getSender().getName().equals(my_nickname)) {
            return 0;
        } else {
            return 1;
        }
    }
}
