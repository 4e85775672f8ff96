/*
 * Lists child categories by name, and a tap opens qiye_list with the child's tree code and name
 * and type "2", the same extras that big_fenlei_Adapter sends for top-level categories.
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

public class big_fenlei_children_Adapter<T> extends BaseAdapter<T> {

    public big_fenlei_children_Adapter(Context context) {
        super(context,R.layout.activity_big_fenlei_children_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        // The list must hold ChildlistBean entries, not the parent DatalistBean, or this cast
        // fails.
        final fenlei_beannnc.DatalistBean.ChildlistBean oneData=(fenlei_beannnc.DatalistBean.ChildlistBean)getData(position);

        // The children layout uses the titleca id, not the titlee id of the top-level layout.
        helper.setText(R.id.titleca,oneData.getTreeName());

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child's own code is sent, so the list opens on the child category rather
                // than its parent.
                Intent intent=new Intent(context, qiye_list.class);
                intent.putExtra("treeCode",oneData.getTreeCode());
                intent.putExtra("treeName",oneData.getTreeName());
                intent.putExtra("type","2");
                context.startActivity(intent);
            }
        });
    }
}
