/*
 * Shows a text page fetched from the server in a full-screen web view and offers two ways to close
 * it. get_okhttp3_data asks /index/gettext for the yinsitext text and loads the returned HTML,
 * adding a style rule that scales images to the view width. The first close button also posts
 * butongyi_reg_xieyiccc on the event bus before finishing, so a listener elsewhere can react to
 * it; the second one only finishes.
 */
package com.news;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.textbean_bean;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class reg_xieyi_xieyi extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_xieyi_xieyi);
        setStatusBar_chen_toumcc();

        BridgeWebView webview = (BridgeWebView) findViewById(R.id.mm_webview);
        // Blank content is loaded first, so the view shows nothing until the reply arrives.
        webview.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
        get_okhttp3_data();
    }

    public void get_okhttp3_data() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "yinsitext");
        okhttp3net.getInstance().get("/index/gettext", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                textbean_bean mm = new Gson().fromJson(data, textbean_bean.class);
                try {
                    BridgeWebView webview = (BridgeWebView) findViewById(R.id.mm_webview);
                    String html = mm.getText();
                    String dataa = "<style>img{max-width:100%; height:auto;}</style>" + html;
                    // The base URL gives relative links and images in the HTML a host to resolve
                    // against. A null reply object throws inside the try and is only logged.
                    webview.loadDataWithBaseURL("http://site.example/", dataa, "text/html", "utf-8", null);
                    webview.setWebViewClient(new WebViewClient());
                    webview.setWebChromeClient(new WebChromeClient());
                } catch (Exception e) {
                    print.all(e.getMessage());
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }


    public void OnClickCloseMexx1(View view) {
        EventBus.getDefault().post("butongyi_reg_xieyiccc");
        finish();
    }

    public void OnClickCloseMexx2(View view) {
        finish();
    }

    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            // Lays the content out behind the status bar and makes the bar transparent; this runs
            // only on Lollipop and later, where setStatusBarColor exists.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
