/*
 * Typed for ProductListbean.DataBean, so no cast is needed. Each row binds the item's title and
 * price into the title and info views.
 */
package com.adapter;

import android.content.Context;

import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.ProductListbean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

/** Rows of goods: title and price. */
public class mmListAdapter extends BaseAdapter<ProductListbean.DataBean> {

    public mmListAdapter(Context context) {
        super(context, R.layout.activity_test_news_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, ProductListbean.DataBean item) {
        holder.setText(R.id.title, item.getTitle()).setText(R.id.info, item.getPrice());
    }
}
