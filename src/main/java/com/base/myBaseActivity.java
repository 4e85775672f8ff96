/*
 * Abstract base activity. Its setContentView override adds shared setup: a prompt dialog, a hidden
 * action bar, a white status bar with dark icons on Android 6.0 and later, and a reference to the
 * application. It also provides opt-in EventBus registration that is undone on destroy, a close
 * handler, and an immersive status bar option.
 */
package com.base;

import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;

public abstract class myBaseActivity  extends AppCompatActivity {


    public PromptDialog mmdialog;
    /**
     * This is filled from getApplication the first time setContentView(int) runs, so it stays null
     * in an activity that never calls that overload.
     */
    public  mmApplication  application;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        print.string("----onDestroy_event_bus-----");
        // This unregisters on every destroy, even when register_event_bus was never called.
        EventBus.getDefault().unregister(this);
    }

    public void register_event_bus(){
        print.string("----register_event_bus----");
        EventBus.getDefault().register(this);
    }


    /**
     * Only this int overload does the shared setup, so subclasses that set a View directly get no
     * mmdialog and keep the action bar.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        mmdialog=new PromptDialog(this);
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // This is guarded for Lollipop, but the method changes the bar only on M and later, so
            // on 5.x the bar keeps its theme color.
            setStatusBar_setcolor(Color.WHITE);
        }

        if(application==null){
            application=(mmApplication) getApplication();
        }



    }


    /**
     * The public View parameter gives this the signature the android:onClick layout attribute
     * needs.
     */
    public  void OnClickCloseMe(View v){
        finish();
    }




    // 设置状态栏颜色 android6.0及以上
    protected void setStatusBar_setcolor(@ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusColor);

            // Light backgrounds get dark status bar icons so they stay readable. Other flags are
            // replaced, not merged.
            if (isLightColor_check(statusColor)) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }


    }
    // 判断该颜色是不是浅色
    private boolean isLightColor_check(int color) {
        // Luminance runs from 0 to 1: white gives 1.0 and so counts as light, while black gives 0.
        if (ColorUtils.calculateLuminance(color) >= 0.5) {
            return true;
        }
        return false;
    }



    /**
     * 设置沉浸式状态栏
     *
     * @param which 1是字体变白，其它是字体变深黑
     */
    protected void setStatusBar_chen_cm(int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {

                // Both branches lay content out behind the status bar. They differ only in whether
                // the light-status-bar flag makes the icons dark.
                int option = 0;
                if (which == 1) {
                    // <!-- 顶部状态栏颜色变灰色，字体变白 -->
                    option |= View.SYSTEM_UI_FLAG_VISIBLE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                } else {
                    // <!-- 顶部状态栏颜色变灰色，字体变深黑 -->
                    option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                getWindow().getDecorView().setSystemUiVisibility(option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            } catch (Exception e) {
            }
        }
    }


}
