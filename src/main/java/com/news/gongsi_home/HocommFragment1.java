/*
 * Drives a company home tab that lists job types and, below them, the company's job posts for the
 * selected type. Once the activity exists, cc_mm_okhttp3_request_data fetches the types, marks the
 * first one as selected and passes its id to get_qiye_listdata, which fills the second list. A
 * later fenleiiii_bean.DatalistBean event repeats that load for another type behind a loading
 * dialog. The companyid field is the shared state: it starts empty, is set only by the sticky
 * bus2_bean handler, and is read each time get_qiye_listdata builds a request. handle_flash_pic
 * turns company details into a sized, auto-playing image banner.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.dianpu_zhaopin_type_listAdapter;
import com.adapter.qiye_list_listAdapter;
import com.base.ccBaseFragment;
import com.rendador.BannerPic_bean;
import com.rendador.bus2_bean;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.mmForBannerGlideImageLoader;
import com.news.data_bean.company_details_bean;
import com.news.data_bean.fenleiiii_bean;
import com.news.data_bean.qiye_list_bean;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;
import com.zhouyou.recyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

/**
 * Implements OnBannerListener so that handle_flash_pic can pass this fragment to the banner as its
 * click listener.
 */
public class HocommFragment1 extends ccBaseFragment implements OnBannerListener {

    private View mmView;

    private Context context;

    /**
     * Banner entries built by handle_flash_pic. Entries are only ever appended, so a second call
     * adds its images after those from the first.
     */
    ArrayList<BannerPic_bean> mmm_banner_data = new ArrayList<>();

    /**
     * Company id sent by get_qiye_listdata. It stays empty until a sticky bus2_bean with a
     * matching title arrives, and an empty value is sent as is.
     */
    private String companyid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mmView = inflater.inflate(R.layout.my_home_fragment_1, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();

        // The @Subscribe methods below receive events only while this fragment is registered with
        // EventBus; this call comes before the first request is made.
        this.register_event_bus();//注册

        print.string("123.....卡1");

        new MainActivityOnClickListener();

        // Starts the chain types → first type → job list; nothing else in this method loads data.
        this.cc_mm_okhttp3_request_data();//获取数据
    }

    void handle_flash_pic(company_details_bean _qiye_details_bean) {
        try {
            // Hides the banner when the first company entry has no images. A null result or an
            // empty datalist throws here instead, and the exception is dropped, so the banner
            // stays visible.
            if (_qiye_details_bean.getDatalist().get(0).getBannerimagelist().size() == 0) {
                mmView.findViewById(R.id.mm_cc_banner).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        try {
            // Copies each image path into mmm_banner_data with id 0 and the same fixed title. A
            // failure here is also dropped, and any entries already added stay.
            for (company_details_bean.DatalistBean.BannerimagelistBean bb : _qiye_details_bean.getDatalist().get(0).getBannerimagelist()) {
                BannerPic_bean mmbannerpic = new BannerPic_bean();
                mmbannerpic.setImg(bb.getFilepath());
                mmbannerpic.setId(0);
                mmbannerpic.setTitle("图片0");
                mmm_banner_data.add(mmbannerpic);
            }
        } catch (Exception e) {
        }

        //开始mmcc开始处理banner
        List<String> list_img = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        // Splits the entries into two parallel lists, index for index, because the Banner takes
        // images and titles separately.
        for (BannerPic_bean bannerPic_bean : mmm_banner_data) {
            list_img.add(bannerPic_bean.getImg());
            list_title.add(bannerPic_bean.getTitle());
        }
        Banner banner = (Banner) mmView.findViewById(R.id.mm_cc_banner);
        // Auto-plays every 3000 ms with a centred circle indicator and Glide image loading, and
        // routes taps to OnBannerClick on this fragment.
        banner.setImages(list_img)
                .setBannerTitles(list_title)
                .setBannerAnimation(DefaultTransformer.class).setIndicatorGravity(BannerConfig.CENTER)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this).start();
        //设置banner大小
        final int windowsWight = getResources().getDisplayMetrics().widthPixels
                - myfunction.dip2px(context, 20);
        DecimalFormat df = new DecimalFormat("0");
        // Height is 40% of the width, rounded by DecimalFormat to a whole number. With a screen
        // width of 1080 and 60 returned by dip2px, the width is 1020 and the height 408. A width
        // of 1001 gives 400.4, which is formatted as 400.
        int mmheight = Integer.parseInt(df.format(windowsWight * 0.4));
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = windowsWight;
        layoutParams.height = mmheight;
        banner.setLayoutParams(layoutParams);
    }

    @Override
    public void OnBannerClick(int position) {
     }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)//普通发布订阅
    public void mmBusData(bus_bean bus_bean) {
        print.string("fragment_1接收来自activity中的数据：" + bus_bean.getCode() + "__" + bus_bean.getMessage());
     }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性发布订阅
    public void mmBusDataSticky(company_details_bean _qiye_details_bean) {
    }

    /**
     * Asks for page 1 of the job types with a fixed cat_id of 12, and binds the whole result to
     * the upper list.
     */
    public void cc_mm_okhttp3_request_data() {
        HashMap<String, Object> myMap = new HashMap<>();
        myMap.put("pageNo", 1);
        myMap.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/zptypelist", myMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                fenleiiii_bean _fenleiiii_bean = new Gson().fromJson(result, fenleiiii_bean.class);
                try {
                    // Clears the selected flag on every type, then sets it on the first, so one
                    // type starts selected. An empty or null list throws out of this block and
                    // skips the job-list load, but the type list is still bound below.
                    for (fenleiiii_bean.DatalistBean db : _fenleiiii_bean.getDatalist()) {
                        db.setClick(false);
                    }
                    _fenleiiii_bean.getDatalist().get(0).setClick(true);
                    get_qiye_listdata(_fenleiiii_bean.getDatalist().get(0).getId());

                } catch (Exception e) {
                }

                // The list is rebuilt inside the callback, with pull-to-refresh and load-more
                // turned off, so it shows only the one page fetched here.
                XRecyclerView mRecyclerView = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc);
                //方法1：关闭滚动
                mRecyclerView.setNestedScrollingEnabled(false);
                //方法2使用ScrollView或是嵌套使用scrollview的方法.setFocusable(false);
                mRecyclerView.setFocusable(false);
                //linearlayout
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                //是否下拉刷新
                mRecyclerView.setPullRefreshEnabled(false);
                //是否上拉加载-------------设置true就要设置setLoadingListener
                mRecyclerView.setLoadingMoreEnabled(false);
                dianpu_zhaopin_type_listAdapter zptype_listAdapter = new dianpu_zhaopin_type_listAdapter(context);
                mRecyclerView.setAdapter(zptype_listAdapter);
                //===============================设置数据
                zptype_listAdapter.setListAll(_fenleiiii_bean.getDatalist());
            }

            @Override
            public void onError(String error_msg) {
                Log.e("----onError----", error_msg);
            }
        });

    }

    /**
     * @param _bus2_bean
     * @description eventBus 粘性事件，接收企业id
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//粘性发布订阅
    public void mmBusDataSticky(bus2_bean _bus2_bean) {//bus2_bean只有tlitle和info

        print.string("接收粘性事件：" + _bus2_bean.getTitle() + "__" + _bus2_bean.getInfo());
        // Only a title containing 企业id changes companyid; any other sticky bus2_bean is just
        // logged and the earlier id stays. Because the event is sticky, the last one posted is
        // also delivered when the fragment registers.
        if (_bus2_bean.getTitle().contains("企业id")) {
            companyid = _bus2_bean.getInfo();
        }

      }

    /**
     * @param bean
     * @description 接收其他界面的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)//普通发布订阅
    public void mmBusData22222(fenleiiii_bean.DatalistBean bean) {
        // Reloads the lower list for the type sent in the event. The type list and its selected
        // flags are not touched here.
        print.object(bean);
        // The loading dialog is closed by get_qiye_listdata, 1.5 s after the response, or at once
        // on an error.
        mmdialog.showLoading("加载中...");
        get_qiye_listdata(bean.getId());
    }

    /**
     * Fetches page 1 of the company's job posts for one type. Each success replaces the lower list
     * with a new adapter rather than adding to it.
     */
    public void get_qiye_listdata(String typeid) {
        HashMap<String, Object> myMap = new HashMap<>();
        myMap.put("pageNo", 1);
        myMap.put("companyid", companyid);
        myMap.put("typeid", typeid);
        okhttp3net.getInstance().get("/index/companyzplist", myMap, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String result) {
                qiye_list_bean _qiye_list_bean = new Gson().fromJson(result, qiye_list_bean.class);

                // The dismissal is posted 1500 ms ahead, while the list below is bound at once, so
                // the dialog stays up over data already shown for that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mmdialog.dismissImmediately();
                    }
                }, 1500);
                XRecyclerView mRecyclerView = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc222);

                //方法1：关闭滚动
                mRecyclerView.setNestedScrollingEnabled(false);
                //方法2使用ScrollView或是嵌套使用scrollview的方法.setFocusable(false);
                mRecyclerView.setFocusable(false);
                //linearlayout
                mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                //是否下拉刷新
                mRecyclerView.setPullRefreshEnabled(false);
                //是否上拉加载-------------设置true就要设置setLoadingListener
                mRecyclerView.setLoadingMoreEnabled(false);
                qiye_list_listAdapter qiye_listAdapter = new qiye_list_listAdapter(context);
                mRecyclerView.setAdapter(qiye_listAdapter);
                //===============================设置数据
                qiye_listAdapter.setListAll(_qiye_list_bean.getDatalist());
            }

            @Override
            public void onError(String error_msg) {
                Log.e("----onError----", error_msg);
                // An error closes the dialog at once and leaves the previous list as it was.
                mmdialog.dismissImmediately();
            }
        });
    }

    //监听点击事件
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
              // Only go_ka_3 posts. The non-sticky bus_bean with code 13 reaches only subscribers
              // registered at that moment, such as mmBusData here and in HocommFragment3.
              if (v.getId() == R.id.go_ka_3) {
                EventBus.getDefault().post(new bus_bean(13 , "去卡3 （我来自fragment）"));
            }

          }
    }

}
