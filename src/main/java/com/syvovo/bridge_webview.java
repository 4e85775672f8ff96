/*
 * Menu screen for the JavaScript bridge WebView tests: the test_1 and test_2 buttons each start
 * their own activity, mm_test1 or mm_test2. No extras are passed, and this activity stays on the
 * back stack beneath the one it starts.
 */
package com.syvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;
import com.syvovo.mm_bridgewebview.mm_test1;
import com.syvovo.mm_bridgewebview.mm_test2;

//测试js交互webview
public class bridge_webview extends myBaseActivity {
    /**
     * The activity is kept in a field because inside the anonymous click listeners this refers to
     * the listener, not to a Context that an Intent can use.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bridge_webview);
        context = this;


        /***** 测试一 *****/
        findViewById(R.id.test_1).setOnClickListener(new View.OnClickListener() {
            // Each tap builds a new explicit Intent, so repeated taps start a new instance of the
            // target every time.
            @Override
            public void onClick(View v) {
                //以下同页面跳转 开始
                Intent intent = new Intent(context, mm_test1.class);//目标
                startActivity(intent);//参数为Intent对象
                //以上同页面跳转 结束
            }
        });

        /***** 测试二 *****/
        findViewById(R.id.test_2).setOnClickListener(new View.OnClickListener() {
            // Same pattern as test_1, with mm_test2 as the target.
            @Override
            public void onClick(View v) {
                //以下同页面跳转 开始
                Intent intent = new Intent(context, mm_test2.class);//目标
                startActivity(intent);//参数为Intent对象
                //以上同页面跳转 结束
            }
        });
    }
}
