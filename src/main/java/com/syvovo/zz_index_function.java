/*
 * An index screen that opens the demo screens. onCreate binds eight buttons to one shared
 * listener, whose switch maps each view id to an activity. Three more public methods that take a
 * View open further screens, two through myfunction.go_activity and one with a direct Intent.
 */
package com.syvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

public class zz_index_function extends myBaseActivity {
    /**
     * Set in onCreate; the inner listener uses it as the starting context for every Intent.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_index_function);
        context = this;
        myfunction.setView(context, R.id.show_title, "功能索引");   //设置内容
        // One listener instance serves all eight buttons and tells them apart by view id.
        MainActivityOnClickListener listener_ian = new MainActivityOnClickListener();

        //绑定几个button
        findViewById(R.id.mm_listview).setOnClickListener(listener_ian);
        findViewById(R.id.mm_greendao).setOnClickListener(listener_ian);
        findViewById(R.id.upload_picc).setOnClickListener(listener_ian);
        findViewById(R.id.Banner).setOnClickListener(listener_ian);
        findViewById(R.id.BridgeWebview).setOnClickListener(listener_ian);
        findViewById(R.id.EditText).setOnClickListener(listener_ian);
        findViewById(R.id.qidongtu).setOnClickListener(listener_ian);  //启动图
        findViewById(R.id.yindaotu).setOnClickListener(listener_ian);  //引导
    }

    //本地自定义一个clicklistenter
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Every id bound in onCreate has a case here; any other id falls to default and does
            // nothing, so a new button needs both a binding and a case.
            switch (v.getId()) {

                case R.id.mm_listview:
                    startActivity(new Intent(context, test_listview.class));
                    break;
                case R.id.mm_greendao:
                    startActivity(new Intent(context, test_GreenDao.class));
                    break;
                case R.id.upload_picc:
                    startActivity(new Intent(context, pic_selecteddd_simple.class));
                    break;
                case R.id.Banner:
                    startActivity(new Intent(context, banner.class));
                    break;
                case R.id.BridgeWebview:
                    startActivity(new Intent(context, bridge_webview.class));
                    break;
                case R.id.EditText:
                    startActivity(new Intent(context, nmEditText.class));
                    break;
                case R.id.qidongtu:
                    startActivity(new Intent(context, qidongye.class));
                    break;
                case R.id.yindaotu:
                    startActivity(new Intent(context, xui_yindaoye2.class));
                    break;
                default:
                    break;
            }
        }
    }

    public void mmm007(View v) {
        //alert图层
        myfunction.go_activity(context, mmz_alertCeng.class);
    }

    //跳转简单列表
    public void mmm008(View v) {
        myfunction.go_activity(context, bcbc_test_simple_listview.class);
    }


//跳转tablayout
    public void mmm0010(View v) {
        // Uses this rather than context; after onCreate both refer to the same activity.
        startActivity(new Intent(this, mmz_tablayout_viewpage.class));
    }

}
