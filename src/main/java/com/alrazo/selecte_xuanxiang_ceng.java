/*
 * Activity that shows five sample rows, 标题1 to 标题5 with descriptions 描述1 to 描述5, in a vertical
 * XRecyclerView under a transparent status bar. onCreate sets the layout, makes the status bar
 * transparent, calls register_event_bus and then fills the list, so the recycler lookup happens
 * after setContentView. mmBusData logs each bus2_bean event it receives on the main thread. Two
 * click handlers open prompt dialogs through the inherited mmdialog and toast the text of the
 * chosen button.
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
import com.rendador.bus2_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.select_xuanxiangceng_Adapter;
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
public class selecte_xuanxiang_ceng extends myBaseActivity
{
    /**
     * The activity itself, used as the Context for the adapter, the layout manager and the toasts.
     */
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_xuanxiang_ceng);
        setStatusBar_chen_toumcc();
        register_event_bus();//订阅

        // Must run after setContentView, because the recycler view is looked up by id inside the
        // layout set there.
        mmcc_data_list();//模拟数据
    }

    /**
     * Each row pairs a title with a matching description, e.g. 标题3 with 描述3; refresh and load-more
     * are disabled, so these five rows are the whole list.
     */
    public void mmcc_data_list()
    {
        List<bus2_bean> list = new ArrayList<>();

        //测试数据
        list.add(new bus2_bean("标题1","描述1"));
        list.add(new bus2_bean("标题2","描述2"));
        list.add(new bus2_bean("标题3","描述3"));
        list.add(new bus2_bean("标题4","描述4"));
        list.add(new bus2_bean("标题5","描述5"));

        XRecyclerView mmcc_view = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc);
        // Disabling nested scrolling and focus keeps the list from taking scroll or focus from an
        // enclosing scroll container.
        mmcc_view.setNestedScrollingEnabled(false);
        mmcc_view.setFocusable(false);
        // Rows are laid out only once a layout manager is set; this one stacks them in a single
        // vertical column.
        mmcc_view.setLayoutManager(new LinearLayoutManager(context));
        mmcc_view.setPullRefreshEnabled(false);//关闭刷新
        mmcc_view.setLoadingMoreEnabled(false);//关闭加载
        BaseAdapter mAdapter = new select_xuanxiangceng_Adapter(context);
        mmcc_view.setAdapter(mAdapter);
        mAdapter.setListAll(list);
    }

    /**
     * EventBus calls this on the main thread for each bus2_bean posted while the activity is
     * registered; 标题1 with 描述1 is logged as 接收普通：标题1__描述1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean data)//参数类型  普通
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

        // Null listener: choosing 取消 triggers no toast.
        PromptButton cancle = new PromptButton("取消", null);

        // Sheet with an empty title and the choices 男 and 女; each listener toasts the text of the
        // tapped button.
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
        // The inline 取消 button has no listener, while 确定 toasts its own text when clicked.
        mmdialog.showWarnAlert("你确定要操作吗?",  new PromptButton("取消", null) , ok);
    }
    /* -----------------------------------------------------myFunction----------------------------------------------------------- */
    //-----【状态栏透明代码】开始----------------
    protected void setStatusBar_chen_toumcc()
    {
        // setStatusBarColor exists only from API 21, so the whole block is skipped on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) //5.0以上修改状态栏
        {
            View decorView = getWindow().getDecorView();
            // Content is laid out under the status bar, and LAYOUT_STABLE keeps the insets
            // unchanged when the bars appear or hide.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//内容延伸到状态栏下方
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
        }
    }
    //-----【状态栏透明代码】结束----------------
}
