/*
 * Demo screen for prompt dialogs and a selection list. Each button in onCreate calls one method of
 * the inherited mmdialog, such as a warning, loading, success, error, info, custom-icon or
 * two-button alert, or an action sheet of four options, and every button listener here answers
 * with a toast of its label or a fixed text. select_ceng opens a ListViewDialog of 16
 * mydialog_bean entries, and mmBusData_forListViewDialog is an EventBus subscriber that prints any
 * mydialog_bean it receives on the main thread. register_event_bus is called in onCreate before
 * any button is wired.
 */
package com.syvovo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myTools.print;
import rennevia.select_ceng.ListViewDialog;
import rennevia.select_ceng.mydialog_bean;

public class mmz_alertCeng extends myBaseActivity {
    /**
     * Stored in onCreate so the anonymous listeners can build toasts and dialogs; inside them this
     * would be the listener.
     */
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmz_alertceng);

        // Called right after setContentView, before context is set, so it must not depend on the
        // context field.
        register_event_bus();
        context = this;


        findViewById(R.id.main_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showWarn("注意");
            }
        });
        findViewById(R.id.main_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showLoading("正在登录");
            }
        });
        findViewById(R.id.main_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showSuccess("登录成功");
            }
        });
        findViewById(R.id.main_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showError("登录失败");
            }
        });
        findViewById(R.id.main_warn222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirm button's listener shows a toast of its own label through
                // button.getText().
                PromptButton rightButton = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
                rightButton.setDelyClick(true);

//设置对话框取消的按钮和确定的按钮
                mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), rightButton);


            }
        });
        findViewById(R.id.main_warn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PromptButton rightButton = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
                    }
                });
                // parseColor turns the six-digit hex strings into opaque ARGB ints, one for the
                // text and one for the focused background.
                rightButton.setTextColor(Color.parseColor("#DAA520"));
                rightButton.setFocusBacColor(Color.parseColor("#FAFAD2"));
                rightButton.setDelyClick(true);

//设置对话框取消的按钮和确定的按钮
                mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        Toast.makeText(context, button.getText(), Toast.LENGTH_SHORT).show();
                    }
                }), rightButton);
            }
        });
        findViewById(R.id.main_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showInfo("成功了");
            }
        });
        findViewById(R.id.main_system).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cancel button gets a null listener and its own text color, and it is passed
                // ahead of the four option buttons.
                PromptButton mm_mmcc_1 = new PromptButton("取消", null);
                mm_mmcc_1.setTextColor(Color.parseColor("#0076ff"));
                mmdialog.showAlertSheet("", true, mm_mmcc_1

                        , new PromptButton("选项1", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Toast.makeText(context, "选项1", Toast.LENGTH_SHORT).show();
                            }
                        })
                        , new PromptButton("选项2", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Toast.makeText(context, "选项2", Toast.LENGTH_SHORT).show();
                            }
                        })
                        , new PromptButton("选项3", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Toast.makeText(context, "选项3", Toast.LENGTH_SHORT).show();
                            }
                        })
                        , new PromptButton("选项4", new PromptButtonListener() {
                            @Override
                            public void onClick(PromptButton button) {
                                Toast.makeText(context, "选项4", Toast.LENGTH_SHORT).show();
                            }
                        }));
            }
        });

        findViewById(R.id.main_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mmdialog.showCustom(R.mipmap.ic_launcher, "自定义图标的");
            }
        });
        findViewById(R.id.main_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler only sets backAlpha(150) on the default builder and opens no dialog
                // itself.
                mmdialog.getDefaultBuilder().backAlpha(150);
            }
        });


    }

    /****** 选择层的部分 开始 ******/
    public void select_ceng(View view) {

        // select_ceng is public, takes a View and is not called in this class, the form a layout's
        // android:onClick attribute needs. The loop runs 0 to 15 inclusive, giving 16 entries with
        // codes 0 to 15 and titles 标题0 to 标题15.
        List<mydialog_bean> mm_array = new ArrayList<>();
        for (int i = 0; i <= 15; i++) {
            mm_array.add(new mydialog_bean(i, "标题" + i));
        }

        /******  调用部分  开始 ******/
        ListViewDialog listViewDialog = new ListViewDialog(context, mm_array);
        // A new dialog is built and shown on every call; none is kept in a field.
        listViewDialog.show();

        /******  调用部分  结束 ******/
    }

    /****** 触发示例 开始 ******/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData_forListViewDialog(mydialog_bean mmitem) {
        // ThreadMode.MAIN makes EventBus deliver each posted mydialog_bean on the main thread;
        // this method runs only while the activity is registered with the bus.
        print.string("接收普通：" + mmitem.getCode() + "__" + mmitem.getMessage());
    }

    /****** 触发示例 结束 ******/

    /****** 选择层的部分 结束 ******/


}
