/*
 * Collects a withdrawal amount. onCreate turns the guanli view into a link to tixian_list.
 * tijiaooo checks that tx_money is not empty and then calls get_okhttp3_data, which sends the
 * amount as price in a GET to /index/addtixian. A returncode of "000000" shows success and passes
 * the context to myfunction.yanchi_finish; any other code shows the server's errormsg.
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

public class tixian_add extends myBaseActivity {
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_add);
        myfunction.setView(context, R.id.show_title, "申请提现");
        // The guanli view is made visible and relabelled here, so this screen uses it as the entry
        // to the withdrawal list.
        findViewById(R.id.guanli).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.guanli)).setText("提现列表");
        ((TextView) findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener() {// 打开提现列表
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,tixian_list.class));
            }
        });
    }

    public void tijiaooo(View v) {
        // 检测金额
        String tx_money =  ((EditText) findViewById(R.id.tx_money)).getText().toString();
        // Only emptiness is checked, and the text is sent exactly as typed; for example, "12.5"
        // goes out as the string "12.5".
        if (tx_money.isEmpty()) {
            mmdialog.showError("请输入提现金额");
        }else{
            get_okhttp3_data();
        }
    }


    /*提交*/
    public void get_okhttp3_data() {
        HashMap<String, Object> mmp = new HashMap<String, Object>();
        // pageNo is always 1 and goes along with the amount.
        mmp.put("pageNo", 1);
        // The amount is read from the view again at send time rather than passed in from tijiaooo.
        mmp.put("price", ((EditText) findViewById(R.id.tx_money)).getText().toString());
        okhttp3net.getInstance().get("/index/addtixian", mmp, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                c_bean mybean = new Gson().fromJson(data, c_bean.class);
                if(mybean.getReturncode().equals("000000")){
                    mmdialog.showSuccess("操作成功");
                    myfunction.yanchi_finish(context);
                }else{
                    mmdialog.showError(mybean.getErrormsg());
                }

            }

            @Override
            public void onError(String data) {
                // Failures are only printed, and no dialog is shown.
                print.all(data);
            }
        });
    }

}
