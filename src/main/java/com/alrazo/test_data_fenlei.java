/*
 * Activity that sets its title view to "APP", then on creation sends one GET request for all
 * dictionary data and logs the data list of each entry typed approve_status. The okhttp3net
 * singleton sends the request, and the callback parses the JSON reply with Gson or logs the error
 * text.
 */
package com.alrazo;

import android.content.Context;
import android.os.Bundle;

import com.base.myBaseActivity;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.all_select_beann;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class test_data_fenlei extends myBaseActivity
{
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_data_fenlei);
        myfunction.setView(context,R.id.show_title,"APP");

        //调取数据，并且处理
        get_okhttp3_data_getall_fenlei();

    }

    /**
     * okhttp3 get 全部分类数据
     */
    public void get_okhttp3_data_getall_fenlei()
    {
        // Query parameters are page 1 and category id "12"; values are Objects, so an Integer and
        // a String sit in the same map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo",1);
        map.put("cat_id","12");
        okhttp3net.getInstance().get("/index/getdictdataall", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                // The whole reply body is mapped onto all_select_beann before any entry is read.
                all_select_beann entty = gson.fromJson(data, all_select_beann.class);

                // Every entry is checked, so if several have type approve_status, each of their
                // data lists is printed.
                for(all_select_beann.DictlistBean item : entty.getDictlist())
                {
                    if(item.getDicttype().equals("approve_status"))//获取类型数据
                    {
                        print.object(item.getDatalist());//获取数据
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Failures are only logged and nothing is shown on screen.
                print.all(error);
            }
        });
    }
}
