/*
 * Shows one user's profile: a header with avatar, sex icon, name and phone, a paged list of that
 * user's posts, and job and study history lists. The id shown comes from the "userid" extra, or
 * from config key "uid" without it, and the "is_haoyou" extra switches the header button between
 * adding and deleting a friend. onCreate builds the list and header, then get_bney_data fills the
 * header, post_okhttp3_data_gongzuoxuexi fills the history lists, and setRefreshing starts loading
 * page 1 of the posts. page_now is shared by the loading listener, the error path and
 * mm_handle_adapter, which roll it back when a page fails or comes back empty.
 */
package com.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.c_bean;
import com.rendador.gongzuo_xuexi_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.gongzuo_adapter_Adapter;
import com.news.adapter.quanzi_list_Adapter;
import com.news.adapter.xuexijingli_adapter_Adapter;
import com.news.data_bean.quanli_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class User_info2 extends myBaseActivity {
    /**
     * Holds the activity itself, so anonymous listeners and HTTP callbacks can pass it where a
     * Context is needed.
     */
    private Context context = this;

    private XRecyclerView mRecyclerView;

    private quanzi_list_Adapter mAdapter;
    /**
     * One-based page of the posts list; onRefresh resets it to 1 and onLoadMore raises it before
     * each request.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mm_user_info2);
        myfunction.setView(context, R.id.show_title, "查看个人资料");
        register_event_bus();

        // Without this extra is_haoyou keeps its "" default, so the header button stays in add
        // mode.
        if (this.getIntent().hasExtra("is_haoyou"))
            is_haoyou = this.getIntent().getStringExtra("is_haoyou");
        // Without a "userid" extra the profile shown is the one whose id is stored under config
        // key "uid".
        if (this.getIntent().hasExtra("userid")) userid = this.getIntent().getStringExtra("userid");
        else userid = myfunction.get_config("uid");
        print.string("userid=" + userid);
        mRecyclerView = this.findViewById(R.id.mm_recyclerview);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setAutoMeasureEnabled(true);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new quanzi_list_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);


        // Inflated against the list's parent with attachToRoot false, so it gets layout params but
        // is only placed by addHeaderView as the first row.
        quanzi_header = LayoutInflater.from(this).inflate(R.layout.quanzi_layout_header_userinfo2, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(quanzi_header);


        quanzi_header.findViewById(R.id.chakanziliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // username stays empty until the header reply arrives, so taps before then do
                // nothing; afterwards this handler only logs the ids.
                if (username.isEmpty()) return;
                print.string("userid=" + userid);
                print.string("username=" + username);
            }
        });
        // The label is set once here; the click handler below reads is_haoyou again on each tap.
        if (is_haoyou.equals("is_haoyou"))
            ((TextView) quanzi_header.findViewById(R.id.add_frind)).setText("删除好友");
        quanzi_header.findViewById(R.id.add_frind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A friend is removed only after the warning dialog's confirm button; otherwise
                // add_frind shows its own confirmation before adding.
                if (is_haoyou.equals("is_haoyou")) {
                    PromptButton okbtn = new PromptButton("确定", new PromptButtonListener() {
                        @Override
                        public void onClick(PromptButton button) {
                            get_okhttp3_data_removeee();
                        }
                    });
                    okbtn.setDelyClick(true);
                    mmdialog.showWarnAlert("你确定要操作吗?", new PromptButton("取消", null), okbtn);
                } else {
                    add_frind(null);
                }

            }
        });

        quanzi_header.findViewById(R.id.quliaotian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat screen gets username as duifang_nickname, so the tap is ignored while
                // no name has loaded.
                if (username.isEmpty()) return;
                print.string("userid=" + userid);
                print.string("username=" + username);
                Intent intent = new Intent(context, liaotian_chat.class);
                intent.putExtra("duifang_uid", userid);
                intent.putExtra("duifang_nickname", username);
                intent.putExtra("usertype", "1");
                context.startActivity(intent);
            }
        });
        // 上拉刷新，滑动到底部刷新
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes mm_handle_adapter replace the whole list instead of appending.
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request; onError or an empty reply lowers it again, so the
                // next load-more asks for the same page.
                page_now++;
                get_mm_list_data();
            }
        });
        mRecyclerView.setRefreshing(true);
        // Asks for page 1 of the same endpoint as the posts list, but reads only the userinfo part
        // of the reply.
        get_bney_data();
        post_okhttp3_data_gongzuoxuexi();
    }

    View quanzi_header;
    /**
     * username is filled by get_bney_data and gates the chat and profile buttons.
     */
    String userid = "", username = "", is_haoyou = "";


    /**
     * Sends userid to /index/delfriend. On return code "000000" it shows success, waits 1500 ms,
     * posts an event string and closes the screen; any other code shows the server's errormsg. A
     * reply that fails to parse or lacks fields lands in the empty catch, so nothing is shown.
     */
    public void get_okhttp3_data_removeee() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", userid);
        okhttp3net.getInstance().get("/index/delfriend", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                try {
                    c_bean jsonInfo = new Gson().fromJson(data, c_bean.class);
                    if (jsonInfo.getReturncode().equals("000000")) {
                        mmdialog.showSuccess("删除成功");
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The event goes out before finish, so receivers elsewhere hear
                                // about the removal even though this screen closes.
                                EventBus.getDefault().post("ok_delete_freishdsssss");
                                finish();
                            }
                        }, 1500);

                    } else mmdialog.showError(jsonInfo.getErrormsg());
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * 事件的处理回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String info) {
        // Receives every String event on the main thread; only the exact text "quanzi发布成功....."
        // reloads the posts list from page 1 through setRefreshing.
        print.string("接收普通：" + info);
        if (info.equals("quanzi发布成功.....")) {
            mRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Opens the quanzi_add screen; v is not read.
     */
    public void add_pengyouquan(View v) {
        Intent intent = new Intent(context, quanzi_add.class);
        startActivity(intent);
    }


    public void get_bney_data() {
        Map<String, Object> data = new HashMap<>();
        data.put("pageNo", 1);//页码
        data.put("userid", userid);
        okhttp3net.getInstance().get("/index/friendxqlist", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                quanli_list_bean zjsInfo = new Gson().fromJson(data, quanli_list_bean.class);
                // Each header part sits in its own try, so a missing sex, name or avatar leaves
                // the other parts still filled.
                try {
                    // "1" selects the nan1 icon and any other value nv1; a null sex throws, is
                    // caught, and leaves the icon unchanged.
                    if (zjsInfo.getUserinfo().getSex().equals("1"))
                        ((ImageView) quanzi_header.findViewById(R.id.nannv)).setImageResource(R.mipmap.nan1);
                    else
                        ((ImageView) quanzi_header.findViewById(R.id.nannv)).setImageResource(R.mipmap.nv1);
                } catch (Exception e) {
                }
                try {
                    // username is stored before any view is set, so the chat button works even if
                    // setting the text throws afterwards.
                    username = zjsInfo.getUserinfo().getName();
                    print.string("username=" + username);
                    ((TextView) quanzi_header.findViewById(R.id.nickname)).setText(zjsInfo.getUserinfo().getName());
                    ((TextView) quanzi_header.findViewById(R.id.tell)).setText(zjsInfo.getUserinfo().getPhonenumber());
                } catch (Exception e) {
                }
                try {
                    ImageView templet5_header_icon = quanzi_header.findViewById(R.id.mcface);
                    String strhttp = zjsInfo.getUserinfo().getTouxiang();
                    // Any avatar string containing "null", for example a link ending in "/null",
                    // shows the face222 default; a null string throws and is caught.
                    if (strhttp.contains("null"))
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(templet5_header_icon);
                    else
                        Glide.with(context).load(strhttp).apply(myfunction.get_glide4_config_yuan()).into(templet5_header_icon);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    public void get_mm_list_data() {
        Map<String, Object> data = new HashMap<>();
        data.put("pageNo", page_now);//页码
        data.put("userid", userid);
        okhttp3net.getInstance().get("/index/friendxqlist", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                // Unlike the header loader, this has no try block: a reply without datalist is
                // taken as an empty page.
                quanli_list_bean zjsInfo = new Gson().fromJson(data, quanli_list_bean.class);
                // A null datalist becomes an empty list, which mm_handle_adapter treats as "no
                // data" on page 1 and as the end of the list later.
                List<quanli_list_bean.DatalistBean> mm_mydata = zjsInfo.getDatalist();
                if(mm_mydata==null){
                    mm_mydata=new ArrayList<>();
                }
                for (quanli_list_bean.DatalistBean datanew : mm_mydata) {
                    // Every post item gets the owner's avatar and name copied from userinfo.
                    datanew.setFace(zjsInfo.getUserinfo().getTouxiang());
                    datanew.setName(zjsInfo.getUserinfo().getName());
                }
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String error) {
                print.all(error);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    // Example: page 3 fails, page_now goes back to 2, and the next load-more asks
                    // for page 3 again; page 1 is never lowered.
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * Updates the list 1000 ms later. On page 1 it replaces all items, shows no_data when empty
     * and ends the refresh; on a later page it appends, or if empty shows a notice and rolls
     * page_now back by one. Example: page 4 comes back empty, page_now returns to 3, so the next
     * pull asks for page 4 again.
     */
    public void mm_handle_adapter(List<quanli_list_bean.DatalistBean> mm_mydata) {
        if (mm_mydata != null)
            new Handler().postDelayed(new Runnable() {
                public void run() {

                    // Hidden first on every update, so a non-empty page 1 clears an earlier empty
                    // hint.
                    findViewById(R.id.no_data).setVisibility(View.GONE);
                    if (page_now == 1) {
                        if (mm_mydata.size() == 0) {
                            findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                        }
                        mAdapter.setListAll(mm_mydata);
                        mRecyclerView.refreshComplete();
                    } else {
                        if (mm_mydata.size() == 0) {
                            // The adapter is refreshed even with nothing added, and
                            // loadMoreComplete ends the footer spinner.
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                            myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                            page_now--;
                        } else {
                            mAdapter.addItemsToLast(mm_mydata);
                            mRecyclerView.loadMoreComplete();
                        }
                    }
                }
            }, 1000);
    }

    public void post_okhttp3_data_gongzuoxuexi() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", userid);
        // POSTs userid to /index/frienddetail and fills two fixed lists: job history through
        // xuexijingli_adapter_Adapter and study history through gongzuo_adapter_Adapter.
        okhttp3net.getInstance().post("/index/frienddetail", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                gongzuo_xuexi_bean gongzuo_xuexi_bean = new Gson().fromJson(data, com.rendador.gongzuo_xuexi_bean.class);
                XRecyclerView mm_cuuinfo = findViewById(R.id.mm_recyclerview_mmcc0011);
                // Nested scrolling and focus are turned off so these inner lists move with the
                // outer page and do not take focus when filled.
                mm_cuuinfo.setNestedScrollingEnabled(false);
                mm_cuuinfo.setFocusable(false);
                mm_cuuinfo.setLayoutManager(new LinearLayoutManager(context));
                // Pull refresh and load-more are off because each list gets all its items from
                // this one reply.
                mm_cuuinfo.setPullRefreshEnabled(false);
                mm_cuuinfo.setLoadingMoreEnabled(false);
                BaseAdapter jobAdapter = new xuexijingli_adapter_Adapter<>(context);
                mm_cuuinfo.setAdapter(jobAdapter);
                jobAdapter.setListAll(gongzuo_xuexi_bean.getJobhistory());

                // The same variable is reused for the second list, which gets the same setup.
                mm_cuuinfo = findViewById(R.id.mm_recyclerview_mmcc0022);
                mm_cuuinfo.setNestedScrollingEnabled(false);
                mm_cuuinfo.setFocusable(false);
                mm_cuuinfo.setLayoutManager(new LinearLayoutManager(context));
                mm_cuuinfo.setPullRefreshEnabled(false);
                mm_cuuinfo.setLoadingMoreEnabled(false);
                BaseAdapter studyAdapter = new gongzuo_adapter_Adapter<>(context);
                mm_cuuinfo.setAdapter(studyAdapter);
                studyAdapter.setListAll(gongzuo_xuexi_bean.getStudyhistory());

            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Sends the same page-1 request as get_bney_data, but finds the views through the activity
     * instead of the header and fills only sex, avatar and name, leaving username and phone
     * untouched.
     */
    public void get_bney_one_user() {

        Map<String, Object> data = new HashMap<>();
        data.put("pageNo", 1);//页码
        data.put("userid", userid);
        okhttp3net.getInstance().get("/index/friendxqlist", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                quanli_list_bean zjsInfo = new Gson().fromJson(data, quanli_list_bean.class);
                try {
                    if (zjsInfo.getUserinfo().getSex().equals("1"))
                        ((ImageView) findViewById(R.id.nannv)).setImageResource(R.mipmap.nan1);
                    else
                        ((ImageView) findViewById(R.id.nannv)).setImageResource(R.mipmap.nv1);
                } catch (Exception e) {
                }
                try {
                    ImageView templet5_header_icon = findViewById(R.id.mcface);
                    String strhttp = zjsInfo.getUserinfo().getTouxiang();
                    // Same "null" text check as the header loader: a matching string shows the
                    // default face222 image, and a null string is caught.
                    if (strhttp.contains("null"))
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(templet5_header_icon);
                    else
                        Glide.with(context).load(zjsInfo.getUserinfo().getTouxiang()).apply(myfunction.get_glide4_config_yuan()).into(templet5_header_icon);
                } catch (Exception e) {
                }
                try {
                    ((TextView) findViewById(R.id.nickname)).setText(zjsInfo.getUserinfo().getName());
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });

    }


    /**
     * Asks for confirmation before adding; the header passes null since v is not read.
     */
    public void add_frind(View v) {
        PromptButton okbtn = new PromptButton("确定", new PromptButtonListener() {
            @Override
            public void onClick(PromptButton button) {
                add_frind_true();
            }
        });
        // The confirm button is given a click delay through setDelyClick before the dialog opens.
        okbtn.setDelyClick(true);
        mmdialog.showWarnAlert("你确定要加好友吗?", new PromptButton("取消", null), okbtn);
    }

    public void add_frind_true() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("userid", userid);
        // Sends userid to /index/addfriend; return code "000000" shows success and any other shows
        // the server's errormsg. The button label is not changed afterwards.
        okhttp3net.getInstance().get("/index/addfriend", data, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                c_bean jsonInfo = new Gson().fromJson(data, c_bean.class);
                if (jsonInfo.getReturncode().equals("000000"))
                    mmdialog.showSuccess("添加成功");
                else mmdialog.showError(jsonInfo.getErrormsg());
            }

            @Override
            public void onError(String error) {
                // On a network error only the log is written; the user sees no dialog.
                print.all(error);
            }
        });
    }


}
