/*
 * Shows a fixed, non-scrolling list of 21 common_bean rows in an XRecyclerView with
 * my_simple_listAdapter. The header title comes from the "title" extra when the starting Intent
 * carries one. Pull-to-refresh and load-more are both turned off, so the list never changes after
 * setListAll.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.adapter.my_simple_listAdapter;
import com.base.myBaseActivity;
import com.rendador.common_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;

//bsbs 带边框的布局_simple_listview
public class bcbc_test_simple_listview extends myBaseActivity {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bsbs_simple_listview);
        context = this;


        // Without the extra, the layout's own show_title text stays in place.
        if (getIntent().hasExtra("title")) {
            TextView show_title = findViewById(R.id.show_title);
            show_title.setText(getIntent().getStringExtra("title"));
        }

        // mRecyclerView and mRecyclerView2 look up the same id, so they are one view and the
        // settings on both apply to the same list.
        XRecyclerView mRecyclerView = findViewById(R.id.mm_recyclerview_mmcc);
        mRecyclerView.setFocusable(false);//必须有否则item之间跳动

        //准备数据
        ArrayList<common_bean> list = new ArrayList<>();
        // The loop runs from 0 to 20 inclusive, giving 21 beans with error_code 0 to 20 and
        // messages 标题0 to 标题20.
        for (int i = 0; i <= 20; i++) {
            common_bean mybean = new common_bean();
            mybean.setError_code(i);
            mybean.setMessage("标题" + i);
            list.add(mybean);
        }

        /****** 列表部分 开始 ******/
        XRecyclerView mRecyclerView2 = findViewById(R.id.mm_recyclerview_mmcc);
        mRecyclerView2.setNestedScrollingEnabled(false);//必须 const标记为不滚动
        mRecyclerView2.setFocusable(false);//必须有否则item之间跳动

        // A vertical LinearLayoutManager must be set before the adapter's rows can be laid out.
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(context));//垂直的

        mRecyclerView2.setPullRefreshEnabled(false);
        mRecyclerView2.setLoadingMoreEnabled(false);

        my_simple_listAdapter adapter2 = new my_simple_listAdapter<common_bean>(context);
        mRecyclerView2.setAdapter(adapter2);
        // The data is handed over after setAdapter, so the adapter already attached to the view is
        // the one that gets the 21 rows.
        adapter2.setListAll(list);


    }

}
