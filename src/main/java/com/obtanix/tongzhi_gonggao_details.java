/*
 * Shows one notice. The details_id intent extra is posted to the notice detail endpoint, the title
 * and creation date go into text views, and the HTML content is rendered in a BridgeWebView.
 * Failures while filling the two parts are caught separately, so a missing title does not stop the
 * content from loading.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.itheima.view.BridgeWebView;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.details_beanc;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class tongzhi_gonggao_details extends myBaseActivity {

    private Context context = this;
    String details_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tongzhi_gonggao_details);
        myfunction.setView(context, R.id.show_title, "管理详情");

        details_id = getIntent().getStringExtra("details_id");
        print.string("details_id=" + details_id);

        post_okhttp3_data_details();

    }

    public void post_okhttp3_data_details() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("id", details_id);

        okhttp3net.getInstance().post("/index/noticedetail", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                details_beanc my_bean = new Gson().fromJson(dataString, details_beanc.class);

                try {
                    ((TextView) findViewById(R.id.title)).setText(my_bean.getTitle());
                    ((TextView) findViewById(R.id.time)).setText(my_bean.getCreatedate());
                } catch (Exception e) {

                }

                try {
                    BridgeWebView mm_webview = (BridgeWebView) findViewById(R.id.mm_webview);
                    // mm_webview and mm_webviewac are the same view looked up twice. It is first
                    // emptied, then loaded with the notice body prefixed by a style rule that caps
                    // images at the view width and keeps their proportions.
                    mm_webview.loadDataWithBaseURL("", "", "text/html", "utf-8", null);//清空页面内容

                    String head = "<style>img{max-width:100%; height:auto;}</style>";//解决图片太大问题


                    BridgeWebView mm_webviewac = (BridgeWebView) findViewById(R.id.mm_webview);
                    // Relative links and image paths in the content resolve against the fixed base
                    // URL given here.
                    mm_webviewac.loadDataWithBaseURL("http://app.example/", head + my_bean.getContent(), "text/html", "utf-8", null);

                    // The clients are set after loading starts. A plain WebViewClient keeps link
                    // taps inside this view instead of handing them to another app.
                    mm_webviewac.setWebViewClient(new WebViewClient());
                    mm_webviewac.setWebChromeClient(new WebChromeClient());

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(String result) {
                print.all(result);
            }


        });
    }

}
