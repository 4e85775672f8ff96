/*
 * Activity that lists seven sample category rows in a vertical XRecyclerView under a transparent
 * status bar; test_select_fenlei opens it. onCreate sets the layout, makes the status bar
 * transparent, calls register_event_bus and then binds the list, so the recycler lookup follows
 * setContentView. mmBusData logs each test_bottom_select_bean event it receives on the main
 * thread. Two click handlers open prompt dialogs through the inherited mmdialog, and the chosen
 * button's text appears in a Toast.
 */
package com.alrazo;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.alrazo.adapter.test_bottom_select_Adapter;
import com.alrazo.data_bean.test_bottom_select_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

public class test_bottom_select extends myBaseActivity
{
    /**
     * The activity itself, passed wherever a Context is needed in this class.
     */
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_bottom_select);
        setStatusBar_chen_toumcc();
        register_event_bus();//订阅

        // Must come after setContentView, because the recycler view is found by id in the layout
        // set above.
        mmcc_data_list();//模拟数据
    }

    /**
     * Creates seven fixed rows, 我是测试分类1 to 我是测试分类7, each with info "1", and hands them to the
     * adapter; refresh and load-more are disabled, so the list never changes.
     */
    public void mmcc_data_list()
    {
        List<test_bottom_select_bean> list = new ArrayList<>();

        //测试数据
        list.add(new test_bottom_select_bean("我是测试分类1","1"));
        list.add(new test_bottom_select_bean("我是测试分类2","1"));
        list.add(new test_bottom_select_bean("我是测试分类3","1"));
        list.add(new test_bottom_select_bean("我是测试分类4","1"));
        list.add(new test_bottom_select_bean("我是测试分类5","1"));
        list.add(new test_bottom_select_bean("我是测试分类6","1"));
        list.add(new test_bottom_select_bean("我是测试分类7","1"));

        XRecyclerView mmcc_view = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
        // With nested scrolling and focus off, the list does not take scroll or focus from an
        // enclosing scroll container.
        mmcc_view.setNestedScrollingEnabled(false);
        mmcc_view.setFocusable(false);
        // The layout manager must be set before any rows can be laid out; this one gives a
        // vertical list.
        mmcc_view.setLayoutManager(new LinearLayoutManager(context));
        mmcc_view.setPullRefreshEnabled(false);//关闭刷新
        mmcc_view.setLoadingMoreEnabled(false);//关闭加载
        BaseAdapter mAdapter = new test_bottom_select_Adapter(context);
        mmcc_view.setAdapter(mAdapter);
        // Rows are passed in only after the adapter is attached to the view.
        mAdapter.setListAll(list);
    }

    /**
     * EventBus calls this on the main thread for each test_bottom_select_bean posted while the
     * activity is registered; a bean with title "X" and info "1" logs 接收普通：X__1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(test_bottom_select_bean data)//参数类型  普通
    {
        print.string("接收普通：" + data.getTitle() + "__" + data.getInfo());
        if (data.getTitle().contains("123"))
        {

        }
    }
    /**
     * 普通List选择（无标题）
     * @param view
     */
    public void click_test_select_fenlei222(View view)
    {

        // Null listener, so dismissing with 取消 runs no callback of its own.
        PromptButton cancle = new PromptButton("取消", null);

        // Sheet with an empty title offering 男 and 女; either choice toasts its own label.
        mmdialog.showAlertSheet("", true, cancle, new PromptButton("男",new PromptButtonListener(){

            @Override
            public void onClick(PromptButton button) {
                Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
            }
        }), new PromptButton("女",new PromptButtonListener(){

            @Override
            public void onClick(PromptButton button) {
                Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    public void click_test_select_fenlei333(View view)
    {
        PromptButton ok = new PromptButton("确定", new PromptButtonListener(){

            @Override
            public void onClick(PromptButton button) {
                Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
            }
        });
        ok.setDelyClick(true);
        // Confirm dialog: 取消 has no listener, and 确定 toasts its own text.
        mmdialog.showWarnAlert("你确定要操作吗?",  new PromptButton("取消", null) , ok);
    }
    /* -----------------------------------------------------myFunction----------------------------------------------------------- */
    //-----【状态栏透明代码】开始----------------
    protected void setStatusBar_chen_toumcc()
    {
        // setStatusBarColor exists only from API 21, so earlier versions leave the status bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //5.0以上修改状态栏
        {
            View decorView = getWindow().getDecorView();
            // Draws content under the status bar and keeps the insets stable while bars show or
            // hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//内容延伸到状态栏下方
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
    }
    //-----【状态栏透明代码】结束----------------
}
