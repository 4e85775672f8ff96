/*
 * Runs the invitation home screen: a header with two amounts, a paged list of invitees from
 * /index/yaoqingmsg, and the user's phone number in the yaoqingma field. onCreate sets up the
 * XRecyclerView with a header and a footer, then starts three requests: the list through
 * setRefreshing, a page-1 call to the same endpoint that reads only erweima and the two amounts,
 * and /interfaces/info. Paging keeps the shared page_now counter: refresh resets it to 1,
 * load-more raises it, and a failed or empty later page lowers it again. erweimaccccc opens
 * wode_yaoqing_erweima with the stored erweima once it is non-empty.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.rendador.user_info_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.adapter.yaoqinglistdata_Adapter;
import com.obtanix.data_bean.yaoqing_datac_bean;
import com.zhouyou.recyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class wode_yaoqing_home extends myBaseActivity {

    private Context context = this;

    private XRecyclerView mRecyclerView;
    private yaoqinglistdata_Adapter mAdapter;

    /**
     * Kept in a field so get_okhttp3_data_getdatalist can look up yidaoshou and jijiangdaoshou
     * inside this header.
     */
    View  header_headerrr;

    private int page_now=1;
    /**
     * Stays empty until the header request succeeds; until then erweimaccccc ignores taps.
     */
    private String erweima="" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_yaoqing_home);

        myfunction.setView(context, R.id.show_title, "我的邀请");

        // The button is hidden here, so the label and click listener set below only matter if
        // something shows it again.
        findViewById(R.id.guanli).setVisibility(View.GONE);

        ((TextView)findViewById(R.id.guanli)).setText("邀请列表");
        ((TextView)findViewById(R.id.guanli)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, wode_yaoqing.class);
                startActivity(intent);
            }
        });



        mRecyclerView = findViewById(R.id.mm_recyclerview);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setAutoMeasureEnabled(true);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager2);
        mAdapter = new yaoqinglistdata_Adapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // The RecyclerView's parent is passed so the layout params can be resolved, while
        // attachToRoot false leaves the actual adding to addHeaderView.
        header_headerrr = LayoutInflater.from(this).inflate(R.layout.my_yaoqing_layout_header, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addHeaderView(header_headerrr);

        View header_footerr = LayoutInflater.from(this).inflate(R.layout.my_yaoqing_layout_footer, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.addFooterView(header_footerr );


        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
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
        // The list request and the header request below both ask for page 1 of /index/yaoqingmsg;
        // the header request reads only erweima and the two amounts.
        mRecyclerView.setRefreshing(true);

        get_okhttp3_data_getdatalist();
        get_okhttp3_data_get_userinfo();
    }

    public void get_mm_list_data() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page_now);
        map.put("pageSize", 10);

        okhttp3net.getInstance().get("/index/yaoqingmsg", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {
                List<yaoqing_datac_bean.UserinfolistBean> mm_mydata = new Gson().fromJson(data_string, yaoqing_datac_bean.class).getUserinfolist();
                mm_handle_adapter(mm_mydata);
            }

            @Override
            public void onError(String statuscode) {
                print.all(statuscode);
                // The page asked for did not come: end the spinner, and ask for that page again next time.
                if(page_now>1){
                    page_now--;
                }
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });


    }

    public void mm_handle_adapter(List<yaoqing_datac_bean.UserinfolistBean> mm_mydata) {
        if(mm_mydata==null){
            return;
        }
        final List<yaoqing_datac_bean.UserinfolistBean> mm_mydata_final = mm_mydata;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.no_data).setVisibility(View.GONE);
                // Unlike the plain invite list, this screen leaves no_data hidden even when page 1
                // is empty.
                if (page_now == 1) {
                    mAdapter.setListAll(mm_mydata_final);
                    mRecyclerView.refreshComplete();
                } else {
                    if (mm_mydata_final.size() == 0) {
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                        // Marks the list in XRecyclerView as having no more items, while page_now
                        // still steps back by one.
                        mRecyclerView.setNoMore(true);
                        myfunction.layout_ceng_alert(mRecyclerView, "没有数据了...");
                        page_now--;
                    } else {
                        mAdapter.addItemsToLast(mm_mydata_final);
                        mRecyclerView.loadMoreComplete();
                    }
                }
            }
        }, 1000);
    }


    public void get_okhttp3_data_getdatalist() {


        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 10);
        okhttp3net.getInstance().get("/index/yaoqingmsg", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {
                yaoqing_datac_bean bean = new Gson().fromJson(data_string, yaoqing_datac_bean.class);

                // Each step sits in its own try, so a missing erweima does not stop the amounts
                // from being set; any exception is dropped without a log.
                try{
                    erweima=bean.getErweima();
                }catch (Exception e){}

                try{
                   ((TextView)header_headerrr.findViewById(R.id.yidaoshou)).setText(bean.getYiprice());
                    ((TextView)header_headerrr.findViewById(R.id.jijiangdaoshou)).setText(bean.getBeprice());
                }catch (Exception e){}
            }

            @Override
            public void onError(String s) {
                print.all(s);
            }
        });
    }

    public void erweimaccccc(View view) {
        // A null or empty value means the header request has not yet filled it, so the tap does
        // nothing.
        if(  erweima == null || erweima.isEmpty()){
            return;
        }
        Intent intent = new Intent(context, wode_yaoqing_erweima.class);
        intent.putExtra("erweima", erweima);
        startActivity(intent);
    }

    /**
     * Writes my phone number, my invite code, into the yaoqingma view.
     */
    public void get_okhttp3_data_get_userinfo() {
        // The request carries no parameters.
        Map<String, Object> map = new HashMap<>();
        okhttp3net.getInstance().get("/interfaces/info", map, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data_string) {

                user_info_bean user_info_bean = new Gson().fromJson(data_string, user_info_bean.class);
                // A missing userinfo throws inside this try, and the field keeps its layout text.
                try{
                    ((TextView)findViewById(R.id.yaoqingma)).setText(user_info_bean.getUserinfo().getPhonenumber());
                }catch (Exception e){

                }
            }

            @Override
            public void onError(String statuscode) {
                print.all(statuscode);
            }
        });
    }
}
