/*
 * Lets the user send a red packet to another user. onCreate fills the recipient field from the
 * launching Intent and adds a header button that opens hongbao_liebiao. oksusbstijiao111 checks
 * the three input fields and sends them as a GET to /index/sendhongbao. A success reply closes the
 * screen through myfunction.yanchi_finish; any other outcome leaves the screen open with an error
 * message.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class hongbao_send extends myBaseActivity {

    private Context context = this;
    /**
     * Set from the Intent extras in onCreate; getStringExtra gives null when the extra is missing,
     * so this empty default is then replaced by null.
     */
    String duifang_uid = "";
    String duifang_nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_send);
        myfunction.setView(context, R.id.show_title, "发送红包");

        findViewById(R.id.guanli).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.guanli)).setText("红包列表");
        ((TextView) findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, hongbao_liebiao.class);
                startActivity(intent);
            }
        });

        duifang_uid = getIntent().getStringExtra("duifang_uid");
        duifang_nickname = getIntent().getStringExtra("duifang_nickname");
        print.all("duifang_uid=" + duifang_uid);
        print.all("duifang_nickname=" + duifang_nickname);
        ((EditText) findViewById(R.id.touserid)).setText(duifang_uid);
    }

    /**
     * Checks run in field order and stop at the first empty field, so at most one error shows.
     * Only emptiness is checked, so a blank-space ID or a non-numeric amount is sent as typed.
     */
    public void oksusbstijiao111(View v) {
        String touserid_str = ((EditText) findViewById(R.id.touserid)).getText().toString();
        if (touserid_str.isEmpty()) {
            mmdialog.showError("请输入接受者ID");
            return;
        }

        String price_str = ((EditText) findViewById(R.id.price)).getText().toString();
        if (price_str.isEmpty()) {
            mmdialog.showError("请输入红包金额");
            return;
        }

        String content_str = ((EditText) findViewById(R.id.content)).getText().toString();
        if (content_str.isEmpty()) {
            mmdialog.showError("请输入祝福语");
            return;
        }

        HashMap<String, Object> mhashmap = new HashMap<>();
        mhashmap.put("touserid", touserid_str);
        mhashmap.put("price", price_str);
        mhashmap.put("content", content_str);

        okhttp3net.getInstance().get("/index/sendhongbao", mhashmap,
                new okhttp3net.HttpCallBack() {
                    @Override
                    public void onSusscess(String successdata) {
                        Gson gson = new Gson();
                        c_bean mybean = gson.fromJson(successdata, c_bean.class);
                        // Only the return code 000000 counts as success; any other code shows the
                        // server's own error message.
                        if (mybean.getReturncode().equals("000000")) {
                            mmdialog.showSuccess("发送成功");
                            myfunction.yanchi_finish(context);
                        } else {
                            mmdialog.showError(mybean.getErrormsg());
                        }
                    }

                    @Override
                    public void onError(String errordata) {
                        // On a transport failure the raw error text is logged, and the user sees a
                        // fixed failure message.
                        print.all(errordata);
                        mmdialog.showError("发送失败");
                    }
                });
    }
}
