/*
 * Uses the same page setup as test one, but the button calls send without a handler name. The
 * message therefore reaches the default handler set here, which shows it in show_msg and answers
 * with a fixed reply.
 */
package com.syvovo.mm_bridgewebview;

import android.os.Bundle;

import com.base.myBaseActivity;
import com.itheima.view.BridgeHandler;
import com.itheima.view.BridgeWebView;
import com.itheima.view.CallBackFunction;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

/** JsBridge test two: the page sends a message to Java's default handler, which shows it and answers. */
public class mm_test2 extends myBaseActivity {
    /**
     * send names no handler, so setDefaultHandler, not registerHandler, is what receives this
     * message.
     */
    private static final String PAGE = "<button onclick=\"WebViewJavascriptBridge.send('来自网页的消息','showAnswer')\">"
            + "发送消息</button><p id='a'></p><script>function showAnswer(s){document.getElementById('a').innerText=s}</script>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_bridge_page);
        myfunction.setView(this, R.id.show_title, "测试二");
        BridgeWebView webview = findViewById(R.id.mm_webview);
        webview.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                myfunction.setView(mm_test2.this, R.id.show_msg, "网页消息：" + data);
                // The reply is a fixed string and does not include the received data.
                function.onCallBack("Java已收到");
            }
        });
        webview.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }
}
