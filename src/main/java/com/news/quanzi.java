/*
 * Shows the posts of one user under a header that holds that user's profile and buttons to view
 * their details or open a chat. The user id comes from the intent or, if none was passed, from the
 * stored uid value. initView builds the header and the list, and then two requests go to
 * /index/friendxqlist: get_bney_data fills the header from page 1's userinfo, and the refresh
 * listener drives get_mm_list_data, which pages through the posts and hands them to
 * mm_handle_adapter. Through the event bus, the activity also refreshes after a new post is
 * published and closes on a delete signal.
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

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.adapter.quanzi_list_Adapter;
import com.news.data_bean.quanli_list_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class quanzi extends myBaseActivity {
    private XRecyclerView mRecyclerView;
    private quanzi_list_Adapter mAdapter;
    private Context context = this;
    /**
     * One-based page sent as pageNo; onRefresh resets it, onLoadMore advances it, and failures or
     * empty pages step it back.
     */
    private int page_now = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi);
        myfunction.setView(context, R.id.show_title, "圈子");

        // Registers this activity for the two @Subscribe methods below before any loading starts.
        register_event_bus();
        if (getIntent().hasExtra("is_haoyou")) {
            is_haoyou = getIntent().getStringExtra("is_haoyou");
        }
        if (getIntent().hasExtra("userid")) {
            userid = getIntent().getStringExtra("userid");
        } else {
            // Without a userid extra, the id falls back to the value stored under uid.
            userid = myfunction.get_config("uid");
        }
        print.string("userid=" + userid);
        initView();
    }

    /**
     * username stays empty until get_bney_data fills it, and both header buttons do nothing while
     * it is empty. is_haoyou is passed on unchanged to the details screen.
     */
    String userid = "";
    String username = "";
    String is_haoyou = "";

    /**
     * Every String posted on the bus reaches both this method and mmBusDataString, and each one
     * reacts only to its own text. This one re-runs the refresh when the publish screen reports a
     * successful post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(String Stringgg) {
        print.string("接收普通：" + Stringgg);
        if (Stringgg.equals("quanzi发布成功.....")) {
            mRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Closes the screen when the delete signal string arrives; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusDataString(String Stringgg) {
        print.string("接收普通：" + Stringgg);
        if (Stringgg.equals("ok_delete_freishdsssss")) {
            finish();
        }
    }

    View quanzi_header;

    private void initView() {
        mRecyclerView = (XRecyclerView) findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);        //让RecyclerView自己测量大小就行了，宽度会match_parent,高度会wrap_content
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new quanzi_list_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);


        //顶部用户信息
        quanzi_header = LayoutInflater.from(this).inflate(R.layout.quanzi_layout_header, (ViewGroup) mRecyclerView.getParent(), false);
        // The header is inflated against the list's parent without being attached, then added as
        // the list header so it scrolls with the posts.
        mRecyclerView.addHeaderView(quanzi_header);

        quanzi_header.findViewById(R.id.chakanziliao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check keeps the details screen from opening before the profile request
                // has filled username.
                if (username.isEmpty())
                    return;
                print.string("userid=" + userid);
                print.string("username=" + username);
                Intent it = new Intent(context, User_info2.class);
                it.putExtra("userid", userid);
                it.putExtra("is_haoyou", is_haoyou);
                context.startActivity(it);
            }
        });
        quanzi_header.findViewById(R.id.quliaotian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (username.isEmpty())
                    return;
                print.string("userid=" + userid);
                print.string("username=" + username);
                Intent it = new Intent(context, liaotian_chat.class);
                // The chat screen gets this user's id and name as the other party; from here
                // usertype is always 1.
                it.putExtra("duifang_uid", userid);
                it.putExtra("duifang_nickname", username);
                it.putExtra("usertype", "1");
                context.startActivity(it);
            }
        });


        mRecyclerView.setPullRefreshEnabled(true);         //开启下拉刷新
        mRecyclerView.setLoadingMoreEnabled(true);         //开启上拉加载
        //RecyclerView的刷新事件
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page_now = 1;
                get_mm_list_data();
            }

            @Override
            public void onLoadMore() {
                page_now++;
                get_mm_list_data();
            }
        });
        // Turning on the spinner after the listener is set runs onRefresh, which loads page 1 of
        // posts. The header request below runs alongside it, so page 1 is fetched twice.
        mRecyclerView.setRefreshing(true);
        get_bney_data();
    }

    /**
     * Opens the publish screen; when that screen posts its success string, mmBusData refreshes
     * this list.
     */
    public void add_pengyouquan(View view) {
        startActivity(new Intent(context, quanzi_add.class));
    }

    public void get_bney_data() {
        Map<String, Object> params = new HashMap<>();
        // Only page 1 is requested, because this callback uses just the userinfo part of the
        // reply.
        params.put("pageNo", 1);
        params.put("userid", userid);
        okhttp3net.getInstance().get("/index/friendxqlist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                quanli_list_bean mm = new Gson().fromJson(data, quanli_list_bean.class);
                // Each header field sits in its own try, so a missing part of userinfo leaves only
                // that field unset. A sex of 1 picks nan1 and any other non-null value picks nv1;
                // a null sex throws and the icon stays as laid out.
                try {
                    if (mm.getUserinfo().getSex().equals("1")) {
                        ImageView img = quanzi_header.findViewById(R.id.nannv);
                        img.setImageResource(R.mipmap.nan1);
                    } else {
                        ImageView img = quanzi_header.findViewById(R.id.nannv);
                        img.setImageResource(R.mipmap.nv1);
                    }
                } catch (Exception e) {
                }
                try {
                    // Setting username here is what enables the two header buttons.
                    username = mm.getUserinfo().getName();
                    print.string("username=" + username);
                    TextView nickname = quanzi_header.findViewById(R.id.nickname);
                    nickname.setText(mm.getUserinfo().getName());
                    TextView tell = quanzi_header.findViewById(R.id.tell);
                    tell.setText(mm.getUserinfo().getPhonenumber());
                } catch (Exception e) {
                }
                try {
                    ImageView facemine = quanzi_header.findViewById(R.id.mcface);
                    String face = mm.getUserinfo().getTouxiang();
                    // A face string containing the text null loads the bundled default image; a
                    // null face throws and leaves the image view untouched.
                    if (face.contains("null")) {
                        Glide.with(context).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(facemine);
                    } else {
                        Glide.with(context).load(face).apply(myfunction.get_glide4_config_yuan()).into(facemine);
                    }
                } catch (Exception ee) {
                }
            }

            @Override
            public void onError(String data) {
                print.all(data);
            }
        });
    }

    public void get_mm_list_data() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page_now);
        params.put("userid", userid);
        okhttp3net.getInstance().get("/index/friendxqlist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                List<quanli_list_bean.DatalistBean> mydata = null;
                quanli_list_bean mm = new Gson().fromJson(data, quanli_list_bean.class);
                mydata = mm.getDatalist();
                if (mydata == null) {
                    mydata = new ArrayList<>();
                }
                //每条动态都填上该用户的头像和昵称
                for (quanli_list_bean.DatalistBean item : mydata) {
                    // Each item gets the avatar and name from the reply's userinfo, since the
                    // request is filtered to a single userid.
                    item.setFace(mm.getUserinfo().getTouxiang());
                    item.setName(mm.getUserinfo().getName());
                }
                mm_handle_adapter(mydata);
            }

            @Override
            public void onError(String data) {
                print.all(data);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if (page_now > 1) {
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }

    /**
     * After a one-second delay, page 1 replaces the list and shows no_data when it is empty, and
     * later pages are appended. An empty later page alerts and steps page_now back, e.g. from 4 to
     * 3, so the next load-more retries page 4.
     */
    public void mm_handle_adapter(final List<quanli_list_bean.DatalistBean> mm_mydata) {
        if (mm_mydata == null)
            return;
        // The Handler binds to the looper of the thread running this method, and the delay keeps
        // the spinner visible for at least a second after the reply.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                if (page_now == 1) {
                    if (mm_mydata.size() == 0)
                        findViewById(R.id.no_data).setVisibility(View.VISIBLE);
                    mAdapter.setListAll(mm_mydata);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata.size() == 0) {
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
}
