/*
 * Activity that shows a fixed list of seven sample category rows in a vertical XRecyclerView,
 * under a transparent status bar. onCreate sets the layout, makes the status bar transparent,
 * calls register_event_bus and then fills the list, so the view lookup in mmcc_data_list runs
 * after setContentView. mmBusData logs each bottom_cengx_bean event it receives on the main
 * thread. Two click handlers open prompt dialogs through the inherited mmdialog, and each choice
 * shows the tapped button's text in a Toast.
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
import com.alrazo.adapter.bottom_cengx_Adapter;
import com.alrazo.data_bean.bottom_cengx_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;

/**
 * 分 类小弹 窗
 */
public class bottom_cengx extends myBaseActivity
{
    /**
     * The activity itself, used wherever a Context is needed below.
     */
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_cengx);
        setStatusBar_chen_toumcc();
        register_event_bus();//订阅

        // Must follow setContentView, because mmcc_data_list finds the recycler view by id and
        // findViewById returns null before a layout is set.
        mmcc_data_list();//模拟数据
    }

    /**
     * Builds seven hard-coded rows, each with info "1", and binds them to the recycler; refresh
     * and load-more are turned off so the list stays static.
     */
    public void mmcc_data_list()
    {
        List<bottom_cengx_bean> list = new ArrayList<>();

        //测试数据
        list.add(new bottom_cengx_bean("我是测试分类1","1"));
        list.add(new bottom_cengx_bean("我是测试分类2","1"));
        list.add(new bottom_cengx_bean("我是测试分类3","1"));
        list.add(new bottom_cengx_bean("我是测试分类4","1"));
        list.add(new bottom_cengx_bean("我是测试分类5","1"));
        list.add(new bottom_cengx_bean("我是测试分类6","1"));
        list.add(new bottom_cengx_bean("我是测试分类7","1"));

        XRecyclerView mmcc_view = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
        // Turning off nested scrolling and focus keeps the list from taking scroll or focus from
        // an enclosing scroll container.
        mmcc_view.setNestedScrollingEnabled(false);
        mmcc_view.setFocusable(false);
        // A RecyclerView lays out no rows until it has a layout manager; LinearLayoutManager gives
        // one vertical column.
        mmcc_view.setLayoutManager(new LinearLayoutManager(context));
        mmcc_view.setPullRefreshEnabled(false);//关闭刷新
        mmcc_view.setLoadingMoreEnabled(false);//关闭加载
        BaseAdapter mAdapter = new bottom_cengx_Adapter(context);
        mmcc_view.setAdapter(mAdapter);
        mAdapter.setListAll(list);
    }

    /**
     * EventBus calls this on the main thread for each bottom_cengx_bean posted while the activity
     * is registered; title "A" with info "1" is logged as 接收普通：A__1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bottom_cengx_bean data)//参数类型  普通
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

        // Null listener: tapping 取消 runs no callback of its own.
        PromptButton cancle = new PromptButton("取消", null);

        // Sheet with an empty title and two choices; each listener toasts the tapped button's
        // text, so picking 男 shows 男.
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
        // Pairs a 取消 button that has no listener with 确定, whose click toasts 确定.
        mmdialog.showWarnAlert("你确定要操作吗?",  new PromptButton("取消", null) , ok);
    }
    /* -----------------------------------------------------myFunction----------------------------------------------------------- */
    //-----【状态栏透明代码】开始----------------
    protected void setStatusBar_chen_toumcc()
    {
        // setStatusBarColor exists only from API 21 (Lollipop), so older devices skip this block
        // and keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //5.0以上修改状态栏
        {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
            // insets fixed as system bars show or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//内容延伸到状态栏下方
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
    }
    //-----【状态栏透明代码】结束----------------
}
