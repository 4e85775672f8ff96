/*
 * Lists top-level categories by name, and tapping one opens qiye_list with that category's tree
 * code, tree name and a fixed type of "2".
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.fenlei_beannnc;
import com.news.qiye_list;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class big_fenlei_Adapter<T> extends BaseAdapter<T> {

    public big_fenlei_Adapter(Context context) {
        super(context,R.layout.activity_big_fenlei_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The list must hold DatalistBean entries; any other object fails this cast.
        final fenlei_beannnc.DatalistBean oneData=(fenlei_beannnc.DatalistBean)getData(position);

        helper.setText(R.id.titlee,oneData.getTreeName());

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // big_fenlei_children_Adapter sends the same three keys and the same fixed type
                // "2", so a top-level category and a child category open qiye_list in the same
                // way.
                Intent intent=new Intent(context, qiye_list.class);
                intent.putExtra("treeCode",oneData.getTreeCode());
                intent.putExtra("treeName",oneData.getTreeName());
                intent.putExtra("type","2");
                context.startActivity(intent);
            }
        });
    }
}
