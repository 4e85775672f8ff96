/*
 * Fills a profile screen: on creation it sets the title, hides the download action and starts two
 * independent GET requests, one for the profile fields and one for the work and study history
 * lists. Each success callback parses the JSON with Gson and writes straight into views found by
 * id. Two EventBus subscribers take String events, and a matching text reloads just one of the two
 * requests. The three click handlers only open other activities.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.news.adapter.xuexijingli_adapter_Adapter;
import com.news.adapter.gongzuo_adapter_Adapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.gongzuo_xuexi_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class wodejianli extends myBaseActivity {
    /**
     * Holds the activity so the anonymous callbacks below can pass a Context to Glide and the
     * adapters; inside those callbacks `this` would mean the callback object.
     */
    private Context context = this;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wodejianli);

        register_event_bus();
        myfunction.setView(context, R.id.show_title, "我的简历");
        myfunction.setView(context, R.id.guanli, "下载简历");
        // The label is filled in first and the view is then hidden, so the download entry does not
        // show on this screen.
        findViewById(R.id.guanli).setVisibility(View.GONE);

        //初始化数据
        get_okhttp3_data();
        // Starts right after the history request and does not wait for it, so the two replies can
        // fill the screen in either order.
        get_user_info();
    }

    /**
     * 以什么形式注册event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String str) {
        // Both this method and mmBusData subscribe to String events, so every posted string
        // reaches both of them and is printed twice.
        print.string("接收普通：" + str);
        // Only an exact match of this text reloads the profile; any other string is just printed.
        if (str.equals("已更改个人信息，刷新页面.....")) {
            get_user_info();
        }
    }

    /**
     *
     * 获取个人信息
     *
     */
    public void get_user_info(){

        TextView ntextView1 = (TextView) findViewById(R.id.name1);
        TextView ntextView2 =  (TextView) findViewById(R.id.name2);
        TextView ntextView3 =  (TextView) findViewById(R.id.name3);
        ntextView1.setText("a111aaaaa1");
        ntextView2.setText("a111aaaaa2");
        ntextView3.setText("a111aaaaa3");

        //封装好参数
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Sends no parameters. Each field of the reply is written in its own try block, so a
        // missing or null value leaves only that one view as it was.
        okhttp3net.getInstance().get("/interfaces/info", paramsMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                // If the reply is not valid JSON for user_info_bean, Gson throws here, before any
                // try block, so none of the fields below are updated.
                user_info_bean mm_bean = gson.fromJson(result, user_info_bean.class);

                TextView ntextView1 = (TextView) findViewById(R.id.name1);
                TextView ntextView2 =  (TextView) findViewById(R.id.name2);
                TextView ntextView3 =  (TextView) findViewById(R.id.name3);
                ntextView1.setText("111aaaaa1");
                ntextView2.setText("111aaaaa2");
                ntextView3.setText("111aaaaa3");


                try {
                    //------年龄------
                    String age = mm_bean.getUserinfo().getAge();
                    // Age is compared to the text "null", not to a null reference. That text shows
                    // "--"; any other value gets the 岁 suffix, so "25" becomes "25岁". A real null
                    // throws on equals and the catch leaves the view unchanged.
                    if (age.equals("null")) {
                        TextView textView =  (TextView) findViewById(R.id.age);
                        textView.setText("--");
                    } else {
                        TextView textView =  (TextView) findViewById(R.id.age);
                        textView.setText(age + "岁");
                    }
                }catch (Exception e){}

                try {
                    //------名字------
                    String name = mm_bean.getUserinfo().getName();
                    // Here a real null reference marks a missing name and shows "--"; an empty
                    // string is shown as it is.
                    if (name == null) {
                        TextView textView =  (TextView) findViewById(R.id.name);
                        textView.setText("--");
                    } else {
                        TextView textView =  (TextView) findViewById(R.id.name);
                        textView.setText(name);
                    }
                }catch (Exception e){}

                try {
                    //------性别------
                    String sex = mm_bean.getUserinfo().getSex();
                    // The value 未知 is shown as "--". A null sex throws on equals, and the catch
                    // skips this view.
                    if (sex.equals("未知")) {
                        TextView textView =  (TextView) findViewById(R.id.sex);
                        textView.setText("--");
                    } else {
                        TextView textView =  (TextView) findViewById(R.id.sex);
                        textView.setText(sex);
                    }
                }catch (Exception e){}

                try {
                    //------地址------
                    TextView textView =  (TextView) findViewById(R.id.adress);
                    // Address, job status and phone number are copied without any placeholder. If
                    // getUserinfo() returns null, the catch skips the view.
                    textView.setText(mm_bean.getUserinfo().getAdress());
                }catch (Exception e){}

                try {
                    //------求职状态------
                    TextView textView =  (TextView) findViewById(R.id.jobstatus);
                    textView.setText(mm_bean.getUserinfo().getJobstatus());
                }catch (Exception e){}

                try {
                    //------电话号码------
                    TextView textView =  (TextView) findViewById(R.id.phonenumber);
                    textView.setText(mm_bean.getUserinfo().getPhonenumber());
                }catch (Exception e){}

                try {
                    //------邮箱------
                    String email = mm_bean.getUserinfo().getEmail();
                    // As with the name, only a null email becomes "--".
                    if (email == null) {
                        TextView textView =  (TextView) findViewById(R.id.email);
                        textView.setText("--");
                    } else {
                        TextView textView =  (TextView) findViewById(R.id.email);
                        textView.setText(email);
                    }
                }catch (Exception e){}


                try {
                    //------头像------
                    ImageView imageView =  (ImageView) findViewById(R.id.mface);
                    String touxiang = mm_bean.getUserinfo().getTouxiang();
                    // An empty URL, or one containing the text null, falls back to the bundled
                    // face222 image; both branches use the same Glide options. A null URL throws
                    // on isEmpty, and no image is loaded.
                    if (touxiang.isEmpty() || touxiang.contains("null")) {
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(imageView);
                    } else {
                        Glide.with(context).load(touxiang).apply(myfunction.get_glide4_config_yuan()).into(imageView);
                    }
                }catch (Exception e){}



            }

            @Override
            public void onError(String result) {
                // A failure is only logged, and every view keeps whatever it showed before.
                Log.e("-------", result);
            }
        });
    }



    /**
     * 以什么形式注册event bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String str) {
        print.string("接收普通：" + str);
        // Reacts to any string that contains this text, unlike the exact match in mmBusDataString,
        // and reloads only the history lists.
        if (str.contains("刷新我的经理列表1111")) {
            get_okhttp3_data();
        }
    }
   /**
     * 接口数据
     */
    public void get_okhttp3_data() {
        //封装好参数
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Always asks for page 1 with a fixed category, so both lists show only the first page;
        // pull-refresh and load-more are turned off on both views below.
        paramsMap.put("pageNo", 1);
        paramsMap.put("cat_id", "12");

        okhttp3net.getInstance().get("/index/myselfhistory", paramsMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                Gson gson = new Gson();
                // One reply carries both lists: getJobhistory() feeds the first view and
                // getStudyhistory() the second.
                gongzuo_xuexi_bean mm_bean = gson.fromJson(result, gongzuo_xuexi_bean.class);

                //工作经历数据
                XRecyclerView mmRecyclerView_gongzuojingyan = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc11);
                // With nested scrolling off, the enclosing layout does the scrolling; making the
                // list non-focusable keeps it from taking focus.
                mmRecyclerView_gongzuojingyan.setNestedScrollingEnabled(false);
                mmRecyclerView_gongzuojingyan.setFocusable(false);
                mmRecyclerView_gongzuojingyan.setLayoutManager(new LinearLayoutManager(context));
                mmRecyclerView_gongzuojingyan.setPullRefreshEnabled(false);
                mmRecyclerView_gongzuojingyan.setLoadingMoreEnabled(false);
                // A new adapter is created on every success, so a reload replaces the list instead
                // of adding to it.
                BaseAdapter jobAdapter = new xuexijingli_adapter_Adapter(context);
                mmRecyclerView_gongzuojingyan.setAdapter(jobAdapter);
                jobAdapter.setListAll(mm_bean.getJobhistory());

                //学校经历数据
                XRecyclerView mmRecyclerView_xuexiao = (XRecyclerView) findViewById(R.id.mm_recyclerview_mmcc22);
                mmRecyclerView_xuexiao.setNestedScrollingEnabled(false);
                mmRecyclerView_xuexiao.setFocusable(false);
                mmRecyclerView_xuexiao.setLayoutManager(new LinearLayoutManager(context));
                mmRecyclerView_xuexiao.setPullRefreshEnabled(false);
                mmRecyclerView_xuexiao.setLoadingMoreEnabled(false);
                BaseAdapter studyAdapter = new gongzuo_adapter_Adapter(context);
                mmRecyclerView_xuexiao.setAdapter(studyAdapter);
                studyAdapter.setListAll(mm_bean.getStudyhistory());
            }

            @Override
            public void onError(String result) {
                // On failure nothing on screen changes, and both lists keep their previous
                // content.
                print.all(result);
            }
        });
    }

    //编辑资料
    public void mmm_info(View view) {
        // Opens the profile editor. This screen reloads its profile only when the exact string
        // checked in mmBusDataString is posted.
        startActivity(new Intent(context, User_info.class));
    }

    //添加工作经验
    public void add_gongzuo_jingyan(View view) {
        // Opens the add-work screen. The lists reload only when a string containing the text
        // checked in mmBusData is posted.
        startActivity(new Intent(context, add_gongzuojingyan.class));
    }

    //添加学习经历
    public void xuexi_jingyan(View view) {
            // Opens the add-study screen; the same string event as above is needed to refresh the
            // lists here.
            startActivity(new Intent(context, add_xuexi.class));
    }
}
