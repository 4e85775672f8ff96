/*
 * Loads an inline HTML page into a BridgeWebView and registers one named Java handler. Tapping the
 * page's button passes a string to that handler. Java writes it into show_msg and sends a reply,
 * which the page shows in its paragraph.
 */
package com.syvovo.mm_bridgewebview;

import android.os.Bundle;

import com.base.myBaseActivity;
import com.itheima.view.BridgeHandler;
import com.itheima.view.BridgeWebView;
import com.itheima.view.CallBackFunction;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;

/** JsBridge test one: the page calls the Java handler "submitFromWeb", which shows the data and answers. */
public class mm_test1 extends myBaseActivity {
    /**
     * The first argument of callHandler must equal the name registered below, or the call reaches
     * no handler.
     */
    private static final String PAGE = "<button onclick=\"WebViewJavascriptBridge.callHandler('submitFromWeb','你好Java','showAnswer')\">"
            + "发送到Java</button><p id='a'></p><script>function showAnswer(s){document.getElementById('a').innerText=s}</script>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_bridge_page);
        myfunction.setView(this, R.id.show_title, "测试一");
        BridgeWebView webview = findViewById(R.id.mm_webview);
        webview.registerHandler("submitFromWeb", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                myfunction.setView(mm_test1.this, R.id.show_msg, "网页传来：" + data);
                // Echoes the received data back in the reply through the bridge callback.
                function.onCallBack("Java已收到：" + data);
            }
        });
        // The page comes straight from the PAGE string, with a null base URL and a null history
        // URL.
        webview.loadDataWithBaseURL(null, PAGE, "text/html", "utf-8", null);
    }
}
