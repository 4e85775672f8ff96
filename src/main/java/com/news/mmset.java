/*
 * A settings screen: it shows the app's version name under the title, and each button starts
 * another screen by its class. Logout asks for confirmation first. The confirm button then empties
 * the stored "token" config value, shows a success message 300 ms later, and calls
 * myfunction.yanchi_finish.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.bangzhu_fankui;
import com.obtanix.guanyu_yike;
import com.obtanix.lianxi_kefu;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;

public class mmset extends myBaseActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmset);
        myfunction.setView(context, R.id.show_title, "设置");
        ((TextView)findViewById(R.id.versionnn)).setText("v" + getVersionName(this));
    }

    /**
     * 获取当前程序的版本名
     */
    public static String getVersionName(Context context) {
        //包管理操作管理类
        PackageManager pm = context.getPackageManager();
        // Reads the version name from this app's own package info; if the package is not found, it
        // prints the trace and returns null instead of throwing.
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
    * 点击。关于一壳
    * */
    public void guanyuyike(View v) {
        // Each click handler below starts its target activity with this screen's context, with no
        // extras.
        Intent intent = new Intent(context, guanyu_yike.class);
        startActivity(intent);
    }


    /*
    * 点击。帮助与反馈
    * */
    public void bangzhu_fankui(View v) {
        Intent intent = new Intent(context, bangzhu_fankui.class);
        startActivity(intent);
    }

    /*
    * 点击。账号安全
    * */
    public void zhanghaoanquan(View v) {
        Intent intent = new Intent(context, zhanghaoanquan.class);
        startActivity(intent);
    }

    /*
    * 点击。红包列表
    * */
    public void hongbao_liebiao(View v) {
        Intent intent = new Intent(context, hongbao_liebiao.class);
        startActivity(intent);
    }

    public void lianxikefu(View v){
        Intent intent = new Intent(context, lianxi_kefu.class);
        startActivity(intent);
    }

    //点击，退出登录
    public void logout(View v){
        // Runs only when "确定" (OK) is chosen. The token is cleared at once, and the success
        // message is posted to show 300 ms later.
        PromptButton bu = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.showSuccess("退出成功");
                    }
                }, 300);
                //
                myfunction.set_config("token", "");
                //退出登录
                myfunction.yanchi_finish(context);
            }
        });
        bu.setDelyClick(true);
        // A warning with "取消" (Cancel), which only closes the dialog, and the confirm button built
        // above.
        mmdialog.showWarnAlert("你确定要退出吗?", new PromptButton("取消", null), bu);
    }

    /*
    * 点击。修改密码
    * */
    public void update_loginpass(View v){
        // Starts the password-change screen, with no extras.
        Intent intent = new Intent(context, update_loginpass.class);
        startActivity(intent);
    }
}
