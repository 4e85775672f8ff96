/*
 * Shows circle posts with content, author name, time and avatar, and builds a nested three-column
 * grid of the post's images inside each row. The inner grid has pull-refresh and load-more turned
 * off and nested scrolling disabled, so the outer list handles all scrolling.
 */
package com.news.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.adapter.quanzi_pic_listAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.quanli_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class quanzi_list_Adapter<T> extends BaseAdapter<T> {

    public quanzi_list_Adapter(Context context) {
        super(context,R.layout.quanzi_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final quanli_list_bean.DatalistBean oneData=(quanli_list_bean.DatalistBean)getData(position);

        helper.setText(R.id.title,oneData.getContent())
                .setText(R.id.namec,oneData.getName())
                .setText(R.id.timeee,oneData.getCreateTime());

        ImageView img_face=helper.getView(R.id.face);
        // Only an avatar containing "null" gets the default face; unlike the chat adapter, an
        // empty string is passed on to Glide.
        if (oneData.getFace().contains("null")) {
            Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(img_face);
        } else {
            Glide.with(context).load(oneData.getFace()).apply(myfunction.get_glide4_config_yuan()).into( img_face);
        }


        XRecyclerView mmcc = helper.getView(R.id.mm_recyclerview_mmcc);
        // Disabling nested scrolling and focus stops the inner grid from taking scroll gestures or
        // focus from the outer list.
        mmcc.setNestedScrollingEnabled(false);
        mmcc.setFocusable(false);
        // Three columns: five images fill one full row and two cells of a second.
        GridLayoutManager manager1 = new GridLayoutManager(context, 3);
        mmcc.setLayoutManager(manager1);
        mmcc.setPullRefreshEnabled(false);
        mmcc.setLoadingMoreEnabled(false);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps the previous post's images.
        BaseAdapter adapter_cc = new quanzi_pic_listAdapter(context);
        mmcc.setAdapter(adapter_cc);
        // The image list is given to the inner adapter after it is attached to the grid; an empty
        // list leaves the grid blank.
        adapter_cc.setListAll(oneData.getImagelist());



        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
