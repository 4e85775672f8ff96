/*
 * Base fragment for the app's screens. It creates a prompt dialog with shared defaults once the
 * host activity exists, and it offers opt-in EventBus registration that is undone when the
 * fragment is destroyed. It also has a helper that sizes a placeholder view in the fragment's
 * layout to the status bar height.
 */
package com.base;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mczpappkk.m3k_dd_4k.R;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class ccBaseFragment extends Fragment {

    public PromptDialog mmdialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The base Fragment returns no view here, so each subclass must supply its own layout.
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The dialog needs the host activity, which exists by this callback, so mmdialog stays
        // null until then and subclasses must not use it earlier.
        mmdialog=new PromptDialog(getActivity());
        mmdialog.getDefaultBuilder().touchAble(true).round(3).loadingDuration(3000);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        print.string("----onDestroy_event_bus-----");
        // This runs on every destroy, whether or not register_event_bus was called, so unregister
        // always pairs with an optional register.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Subclasses call this themselves, and only once per instance, because registering the same
     * subscriber twice makes EventBus throw.
     */
    public void register_event_bus(){
        print.string("----register_event_bus----");
        EventBus.getDefault().register(this);
    }


    // Shows the status bar placeholder view and sizes it to the status bar height
    public void setStatusBar_view_cm(View view) {
        // Below Lollipop the placeholder is left as the layout declares it. Any exception, such as
        // the layout lacking status_barr or its parent not being a LinearLayout, is swallowed and
        // the bar stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                LinearLayout status_bar=(LinearLayout) view.findViewById(R.id.status_barr);
                status_bar.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) status_bar.getLayoutParams(); //取控件当前的布局参数
                int statusBarHeight=myfunction.getStatusBarHeight(getActivity());
                linearParams.height = statusBarHeight;// 控件的高设成状态栏高度
                status_bar.setLayoutParams(linearParams); //使设置好的布局参数应用到控件

            } catch (Exception e) {
            }
        }
    }


}
