/*
 * Activity whose title view reads "APP" and which offers three public click handlers taking a
 * View, the signature Android uses for onClick attributes in layouts. One opens
 * test_bottom_select, one shows a 男/女 sheet and one shows a confirm dialog. Both dialogs go
 * through the inherited mmdialog and toast the label of the tapped button.
 */
package com.alrazo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;

public class test_select_fenlei extends myBaseActivity
{
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_select_fenlei);
        myfunction.setView(context,R.id.show_title,"APP");

    }

    public void click_test_select_fenlei(View view)
    {
        // Opens test_bottom_select on top of this screen, which stays in the back stack.
        startActivity(new Intent(context,test_bottom_select.class));
    }

    public void click_test_select_fenlei222(View view)
    {

        // 取消 has no listener, so choosing it shows no toast.
        PromptButton cancle = new PromptButton("取消", null);

        // Sheet with an empty title; picking 男 or 女 toasts that label.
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
        // Only 确定 gets the delayed-click setting; the 取消 passed inline below has no listener.
        ok.setDelyClick(true);
        mmdialog.showWarnAlert("你确定要操作吗?",  new PromptButton("取消", null) , ok);
    }
}
