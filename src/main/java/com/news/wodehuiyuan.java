/*
 * Fills a screen from two GET requests that onCreate starts together, and can send an
 * /interfaces/addvip request. get_user_info writes the name and avatar from /interfaces/info, and
 * get_vip_infooo writes viptime and viplevel from /interfaces/queryvip. The two write different
 * views, so their replies can arrive in either order. buy_vippp, whose View parameter fits a
 * layout click handler, calls get_okhttp3_data, which shows the server's errormsg as either a
 * success or an error.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.c_bean;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.vip_info_bean;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class wodehuiyuan extends myBaseActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodehuiyuan);
        myfunction.setView(context, R.id.show_title, "我的会员");

        // The two requests run independently; neither waits for the other.
        get_user_info();
        get_vip_infooo();
    }

    public void get_vip_infooo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Parameters are sent as written: queryvip and addvip send page, while info sends pageNo.
        params.put("page", 1);
        params.put("cat_id", "12");

        okhttp3net.getInstance().get("/interfaces/queryvip", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                vip_info_bean mydata = gson.fromJson(data, vip_info_bean.class);

                // Only an isvip equal to "1" fills the two views; any other value sets both texts
                // to empty strings.
                if (mydata.getIsvip().equals("1")) {
                    ((TextView) findViewById(R.id.viptime)).setText(mydata.getEndtime());
                    ((TextView) findViewById(R.id.viplevel)).setText("VIP");
                } else {
                    ((TextView) findViewById(R.id.viptime)).setText("");
                    ((TextView) findViewById(R.id.viplevel)).setText("");
                }
            }

            public void onError(String error_info) {
                print.all(error_info);
            }
        });


    }

    public void get_user_info() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");

        okhttp3net.getInstance().get("/interfaces/info", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                user_info_bean mydata = gson.fromJson(data, user_info_bean.class);

                // Each view update has its own try, so a failure reading the name, such as a null
                // userinfo, does not stop the avatar load.
                try{
                    ((TextView) findViewById(R.id.name)).setText(mydata.getUserinfo().getName());
                }catch (Exception e){

                }
                try{
                    //------头像--用glide库读取图片--------------------
                    ImageView cf = findViewById(R.id.mface);
                    String path = mydata.getUserinfo().getTouxiang();
                    // A null or empty path falls back to the bundled face222 image; both branches
                    // use the same myfunction.get_glide4_config_yuan options.
                    if (path != null && !path.isEmpty()) {
                        Glide.with(context)
                                .load(path)
                                .apply(myfunction.get_glide4_config_yuan())
                                .into(cf);
                    } else {
                        Glide.with(context)
                                .load(R.mipmap.face222)
                                .apply(myfunction.get_glide4_config_yuan())
                                .into(cf);
                    }
                }catch (Exception e){

                }
            }

            public void onError(String error_info) {
                // Failures are only logged, so the views keep whatever the layout set.
                Log.e("-------", error_info);
            }
        });


    }

    public void buy_vippp(View view) {
        get_okhttp3_data();
    }

    public void get_okhttp3_data() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("cat_id", "12");

        okhttp3net.getInstance().get("/interfaces/addvip", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                c_bean mydata = gson.fromJson(data, c_bean.class);

                // Both outcomes show errormsg; only success then calls myfunction.yanchi_finish
                // with this context.
                if (mydata.getReturncode().equals("000000")) {
                    mmdialog.showSuccess(mydata.getErrormsg());
                    myfunction.yanchi_finish(context);
                } else {
                    mmdialog.showError(mydata.getErrormsg());
                }
            }

            public void onError(String error_info) {
                print.all(error_info);
            }
        });

    }


}
