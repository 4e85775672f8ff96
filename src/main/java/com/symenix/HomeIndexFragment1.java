/*
 * Builds a home screen that shows a banner carousel, a grid of snapshot items, four top-level
 * categories with their sub-categories, a recommended company list, a city picker and many
 * shortcut buttons that open other screens. onActivityCreated wires up all clicks, parses the
 * bundled city data once, and then starts four independent HTTP requests. Each request's success
 * callback parses JSON with Gson and fills its own view inside the inflated root mmView. The
 * category flow is in two stages: codes stored in the c1 to c4 text views by yiji_cat are read
 * back later by the yi1 to yi4 click handlers.
 */
package com.symenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.fnelei22_listAdapter;
import com.adapter.home_kuaizhao_listAdapter;
import com.base.ccBaseFragment;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.rendador.GetJsonDataUtil;
import com.rendador.JsonBean;
import com.rendador.bus_bean;
import com.rendador.fenlei2_bean;
import com.rendador.fenlei_bean;
import com.rendador.flash_bnan;
import com.rendador.kuaizhao_bean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.mmForBannerGlideImageLoader;
import com.news.reggg;
import com.news.User_info;
import com.news.adapter.tuijian_dp_list_Adapter;
import com.news.add_gongzuojingyan;
import com.news.anquanshezhi;
import com.news.chongzhi;
import com.news.data_bean.zhiwei_list_bean;
import com.news.gongsi_home.my_common_tab;
import com.news.guanli_details;
import com.news.hongbao_liebiao;
import com.news.mmset;
import com.news.pingjia_details;
import com.news.qingjia;
import com.news.qiye_list;
import com.news.quanzi;
import com.news.shoucangzhiwei;
import com.news.sousuo;
import com.news.suoyoufenlei;
import com.news.tongpin;
import com.news.wode_pingjia;
import com.news.wodehuiyuan;
import com.news.wodejianli;
import com.news.xinzi_details;
import com.news.yaoqingliebiao;
import com.news.yaoqingliebiao_details;
import com.news.yaoqingshiyong;
import com.news.yijian_fankui;
import com.news.yitouzhiwei;
import com.news.zhanghaoanquan;
import com.news.zhifu_guanli;
import com.news.zhiwei_details;
import com.obtanix.wode_yaoqing_home;
import com.obtanix.zhuzhuangtu_tongji;
import com.syvovo.zz_index_function;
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

public class HomeIndexFragment1 extends ccBaseFragment implements OnBannerListener {
    /**
     * Root view inflated in onCreateView; every later findViewById, including those in network
     * callbacks, looks up views inside it.
     */
    private View mmView;
    /**
     * Host activity, stored in onActivityCreated and used for intents, Glide and adapters, so it
     * is null until that callback has run.
     */
    private Context context;
    private TextView mTvAddress;

    /**
     * These three lists are parallel and feed the three-level picker: options1Items[i] is a
     * province, options2Items[i] holds its city names, and options3Items[i][c] holds the area
     * names of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned view is attached by the fragment framework
        // rather than here.
        mmView = inflater.inflate(R.layout.mm_home_fragment_1, null);
        return mmView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every click handler and callback below reads this context, so it must be set before any
        // of them are registered.
        context = getActivity();
        register_event_bus();//注册Eventbus
        setStatusBar_view_cm(mmView);
        print.string("123.....");
        //搜索
        mmView.findViewById(R.id.sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is read when the click happens, not when the listener is registered,
                // so it reflects whatever is typed at that moment.
                String keyw = ((EditText) mmView.findViewById(R.id.keyw)).getText().toString();
                // An empty field shows an error and opens nothing. Whitespace alone is not empty,
                // so it is still sent.
                if (keyw.isEmpty()) {
                    mmdialog.showError("请输入关键词");
                    return;
                }
                Intent intent = new Intent(context, sousuo.class);
                intent.putExtra("keyword", keyw);
                startActivity(intent);
            }
        });

        //选择城市
        mTvAddress = (TextView) mmView.findViewById(R.id.tv_address);
        // Must run before the picker can open, because showPickerView indexes into the lists this
        // fills.
        initJsonData();
        mmView.findViewById(R.id.tv_address_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPickerView();
            }
        });

        //加载提示，1.5秒后关闭
        mmdialog.showLoading("加载中...");
        // The loading dialog closes after a fixed 1500 ms and is not tied to the requests below,
        // so it may close before their data arrives or after it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mmdialog.dismissImmediately();
            }
        }, 1500);

        //测试按钮，点击跳转，这里的class属性是要转换到哪里去
        MainActivityOnClickListener mma = new MainActivityOnClickListener();
        mmView.findViewById(R.id.go_ka_3).setOnClickListener(mma);//快招3
        mmView.findViewById(R.id.cc_index_function).setOnClickListener(mma);//首页边缘按钮
        mmView.findViewById(R.id.a1).setOnClickListener(mma);
        mmView.findViewById(R.id.a2).setOnClickListener(mma);
        mmView.findViewById(R.id.a3).setOnClickListener(mma);
        mmView.findViewById(R.id.a4).setOnClickListener(mma);
        mmView.findViewById(R.id.a5).setOnClickListener(mma);
        mmView.findViewById(R.id.a6).setOnClickListener(mma);
        mmView.findViewById(R.id.a7).setOnClickListener(mma);
        mmView.findViewById(R.id.a8).setOnClickListener(mma);
        mmView.findViewById(R.id.a9).setOnClickListener(mma);
        mmView.findViewById(R.id.a10).setOnClickListener(mma);
        mmView.findViewById(R.id.a11).setOnClickListener(mma);
        mmView.findViewById(R.id.a12).setOnClickListener(mma);
        mmView.findViewById(R.id.a13).setOnClickListener(mma);
        mmView.findViewById(R.id.a14).setOnClickListener(mma);
        mmView.findViewById(R.id.a15).setOnClickListener(mma);
        mmView.findViewById(R.id.a16).setOnClickListener(mma);
        mmView.findViewById(R.id.a17).setOnClickListener(mma);
        mmView.findViewById(R.id.a18).setOnClickListener(mma);
        mmView.findViewById(R.id.a19).setOnClickListener(mma);
        mmView.findViewById(R.id.a20).setOnClickListener(mma);
        mmView.findViewById(R.id.a21).setOnClickListener(mma);
        mmView.findViewById(R.id.a22).setOnClickListener(mma);
        mmView.findViewById(R.id.a23).setOnClickListener(mma);
        mmView.findViewById(R.id.a24).setOnClickListener(mma);
        mmView.findViewById(R.id.a25).setOnClickListener(mma);
        mmView.findViewById(R.id.a26).setOnClickListener(mma);
        mmView.findViewById(R.id.a27).setOnClickListener(mma);
        mmView.findViewById(R.id.a28).setOnClickListener(mma);
        mmView.findViewById(R.id.a29).setOnClickListener(mma);
        mmView.findViewById(R.id.a30).setOnClickListener(mma);
        mmView.findViewById(R.id.zhuzhuangtu).setOnClickListener(mma);//柱状图
        //一级分类点击，跳转到对应的职位列表
        mmView.findViewById(R.id.yi1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyw = ((TextView) mmView.findViewById(R.id.c1)).getText().toString();
                // Passing true skips the network and opens the job list for that code directly.
                get2fenleiii(keyw, true);
            }
        });
        mmView.findViewById(R.id.yi2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyw = ((TextView) mmView.findViewById(R.id.c2)).getText().toString();
                get2fenleiii(keyw, true);
            }
        });
        mmView.findViewById(R.id.yi3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyw = ((TextView) mmView.findViewById(R.id.c3)).getText().toString();
                get2fenleiii(keyw, true);
            }
        });
        mmView.findViewById(R.id.yi4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyw = ((TextView) mmView.findViewById(R.id.c4)).getText().toString();
                get2fenleiii(keyw, true);
            }
        });

        // The four loaders run asynchronously and do not depend on each other, so their results
        // can arrive in any order.
        flash_mmcdata();
        cc_jizhang_dian();
        yiji_cat();
        ccget_tuijian();
    }

    /**
     * Each call builds a new picker over the current lists; the selection callback writes only the
     * area level into mTvAddress.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mTvAddress.setText(options3Items.get(options1).get(option2).get(options3));
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(18)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Converts the asset JSON into the three parallel picker lists, visiting each province and
     * then each of its cities in order, so index positions match across levels.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(context, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串，保证三级选项长度一致
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Uses a TypeToken because a List<JsonBean> cannot be described by a plain class literal. Gson
     * builds an ArrayList for a List type, which is why the result can be returned as ArrayList.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        ArrayList<JsonBean> detail = gson.fromJson(result, new TypeToken<List<JsonBean>>() {
        }.getType());
        return detail;
    }

    /**
     * Loads page 1 of the recommended company list into a vertical list. Failures are only logged,
     * so the list then stays empty.
     */
    public void ccget_tuijian() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/indexcompanylist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                zhiwei_list_bean mydata = gson.fromJson(data, zhiwei_list_bean.class);
                //第一步
                XRecyclerView mXRecyclerView_mmcc2da = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc2da);
                // Nested scrolling is turned off, and pull-to-refresh and load-more are disabled
                // below, so this list shows just the single page in place inside the outer page's
                // scroll.
                mXRecyclerView_mmcc2da.setNestedScrollingEnabled(false);
                mXRecyclerView_mmcc2da.setFocusable(false);
                mXRecyclerView_mmcc2da.setLayoutManager(new LinearLayoutManager(context));
                mXRecyclerView_mmcc2da.setPullRefreshEnabled(false);//下拉刷新是否开启
                mXRecyclerView_mmcc2da.setLoadingMoreEnabled(false);//加载更多是否开启
                //第二步
                tuijian_dp_list_Adapter myadapter = new tuijian_dp_list_Adapter(context);
                // A new adapter is created and attached on every success, so a repeated call
                // replaces the list rather than adding to it.
                mXRecyclerView_mmcc2da.setAdapter(myadapter);
                //第三步
                myadapter.setListAll(mydata.getDatalist());

            }

            @Override
            public void onError(String err) {
                Log.e("-------", err);
            }
        });

    }

    /**
     * Loads the top-level categories and fills the four fixed slots. It then loads the
     * sub-category grid for the first category.
     */
    public void yiji_cat() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/indexclassifysmlist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                fenlei_bean mydata = gson.fromJson(data, fenlei_bean.class);
                // Slots take items 0 to 3 in order, so the response needs at least four entries.
                // With fewer, get throws before the sub-category request is sent.
                int i = 0;
                set1fenlei(mydata.getDatalist().get(i++), R.id.c1, R.id.t1, R.id.i1);
                set1fenlei(mydata.getDatalist().get(i++), R.id.c2, R.id.t2, R.id.i2);
                set1fenlei(mydata.getDatalist().get(i++), R.id.c3, R.id.t3, R.id.i3);
                set1fenlei(mydata.getDatalist().get(i++), R.id.c4, R.id.t4, R.id.i4);
                try {
                    // The sub-category request uses item 0's tree code, and any exception while
                    // starting it is swallowed, so a failure only leaves the grid empty.
                    get2fenleiii(mydata.getDatalist().get(0).getTreeCode(), false);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String err) {
                Log.e("-------", err);
            }
        });
    }

    /**
     * mcode receives the tree code, not a display label. The yi click handlers later read it back
     * from that view as the key for the job list.
     */
    void set1fenlei(fenlei_bean.DatalistBean mybean, int mcode, int mname, int mimage) {
        ((TextView) mmView.findViewById(mcode)).setText(mybean.getTreeCode());
        ((TextView) mmView.findViewById(mname)).setText(mybean.getTreeName());
        // The image is loaded with a config from myfunction, and Glide uses context as its
        // lifecycle owner.
        Glide.with(context).load(mybean.getImageindex()).apply(myfunction.get_glide4_config_fang()).into(((ImageView) mmView.findViewById(mimage)));
    }

    /**
     * Has two modes: true opens the job list for tno right away; false fetches tno's children and
     * shows them as a grid with an extra "其他" cell.
     */
    public void get2fenleiii(String tno, Boolean go_zhiwei_list) {
        if (go_zhiwei_list) {
            Intent intent = new Intent(context, qiye_list.class);
            intent.putExtra("treeCode", tno);
            intent.putExtra("treeName", "职位列表");
            // The job list screen receives a fixed title, and type "1" tells it which kind of
            // listing to show.
            intent.putExtra("type", "1");
            context.startActivity(intent);
            return;
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("treeCode", tno);
        okhttp3net.getInstance().get("/index/classifysmchilds", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                fenlei2_bean mydata = gson.fromJson(data, fenlei2_bean.class);
                List<fenlei2_bean.DatalistBean> mylist = mydata.getDatalist();
                try {
                    // Keeps the first three children. subList throws when there are fewer than
                    // three, and the catch then keeps the full list. For example, 5 children
                    // become 3, while 2 children stay 2.
                    mylist = mylist.subList(0, 3);
                } catch (Exception e) {
                }
                fenlei2_bean.DatalistBean bean = new fenlei2_bean.DatalistBean();
                bean.setTreeCode("0");
                bean.setTreeName("其他");
                bean.setImageindex("");
                // The appended "其他" entry has tree code "0" and no image, so there are at most
                // four cells, which exactly fill one row of the 4-column grid below.
                mylist.add(bean);
                //第一步
                XRecyclerView mXRecyclerView_mmcc12 = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc12);
                mXRecyclerView_mmcc12.setNestedScrollingEnabled(false);
                mXRecyclerView_mmcc12.setFocusable(false);
                mXRecyclerView_mmcc12.setLayoutManager(new GridLayoutManager(context, 4));
                mXRecyclerView_mmcc12.setPullRefreshEnabled(false);//下拉刷新是否开启
                mXRecyclerView_mmcc12.setLoadingMoreEnabled(false);//加载更多是否开启
                //第二步
                fnelei22_listAdapter myadapter = new fnelei22_listAdapter(context);
                mXRecyclerView_mmcc12.setAdapter(myadapter);
                //第三步
                myadapter.setListAll(mylist);

            }

            @Override
            public void onError(String err) {
                Log.e("-------", err);
            }
        });
    }

    /**
     * Loads page 1 of the snapshot items into a 3-column grid, built the same way as the other
     * lists.
     */
    public void cc_jizhang_dian() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/indexpplist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                kuaizhao_bean mydata = gson.fromJson(data, kuaizhao_bean.class);
                //第一步
                XRecyclerView mXRecyclerView_mmcc = (XRecyclerView) mmView.findViewById(R.id.mm_recyclerview_mmcc);
                mXRecyclerView_mmcc.setNestedScrollingEnabled(false);
                mXRecyclerView_mmcc.setFocusable(false);
                mXRecyclerView_mmcc.setLayoutManager(new GridLayoutManager(context, 3));
                mXRecyclerView_mmcc.setPullRefreshEnabled(false);//下拉刷新是否开启
                mXRecyclerView_mmcc.setLoadingMoreEnabled(false);//加载更多是否开启
                //第二步
                home_kuaizhao_listAdapter myadapter = new home_kuaizhao_listAdapter(context);
                mXRecyclerView_mmcc.setAdapter(myadapter);
                //第三步
                myadapter.setListAll(mydata.getDatalist());

            }

            @Override
            public void onError(String err) {
                Log.e("-------", err);
            }
        });
    }

    /**
     * Number of banner images from the last successful banner load. It stays 0 until then, so
     * OnBannerClick compares against -1 and matches no position.
     */
    int picc_nummm = 0;

    public void flash_mmcdata() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/indexbannerlist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                Gson gson = new Gson();
                flash_bnan mydata_flash_bnan = gson.fromJson(data, flash_bnan.class);
                List<String> images = new ArrayList<String>();
                List<String> banner_title = new ArrayList<String>();
                // Each file path is used both as the image source and as the banner title.
                for (flash_bnan.FilelistBean flashs : mydata_flash_bnan.getFilelist()) {
                    images.add(flashs.getFilepath());
                    banner_title.add(flashs.getFilepath());
                }
                // Stored so that OnBannerClick can recognise the last slide.
                picc_nummm = images.size();
                Banner mFlash_mmcdata = (Banner) mmView.findViewById(R.id.mm_cc_banner);//设置轮播的设置形式
                //设置图片加载器、图片集合、点击事件
                mFlash_mmcdata.setImages(images)
                        .setBannerTitles(banner_title)
                        .setBannerAnimation(DefaultTransformer.class)
                        .setIndicatorGravity(BannerConfig.CENTER)
                        .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                        .setDelayTime(4000)
                        .setImageLoader(new mmForBannerGlideImageLoader())
                        .setOnBannerListener(HomeIndexFragment1.this)
                        .start();
                int mmwidth = mmView.getResources().getDisplayMetrics().widthPixels;
                DecimalFormat df = new DecimalFormat("0");
                // The banner height is 40% of the screen width, rounded by DecimalFormat's default
                // half-even mode. For example, a width of 1080 gives 432, and a width of 1081
                // gives 432.4, which rounds to 432.
                int mmbili4 = Integer.parseInt(df.format(mmwidth * 0.4));
                ViewGroup.LayoutParams layoutParams_eee = mFlash_mmcdata.getLayoutParams();
                // The width is set to the full screen width, so the banner keeps a 5:2 ratio on
                // any screen.
                layoutParams_eee.width = mmwidth;
                layoutParams_eee.height = mmbili4;
                mFlash_mmcdata.setLayoutParams(layoutParams_eee);
            }

            @Override
            public void onError(String err) {
                Log.e("-------", err);
            }
        });
    }

    //banner的点击事件
    @Override
    public void OnBannerClick(int position) {
        // Only the last slide opens the invite screen. For example, with 3 images, position 2
        // opens it and positions 0 and 1 only log.
        if (position == picc_nummm - 1) {
            Intent intent = new Intent(context, wode_yaoqing_home.class);
            startActivity(intent);
        }
        print.string("position=" + position);
        print.string("picc_nummm=" + picc_nummm);
    }

    //接收EventBus发来的bus_bean，在主线程处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean s) {
        // Runs on the main thread for every bus_bean posted on the default bus while this fragment
        // is registered, and it only logs the code and message.
        print.string("fragment_1接收来自activity中的数据：" + s.getCode() + "__" + s.getMessage());
    }


    //自定义添加监听器
    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. Ids without a case, and the a23 and a25 cases,
            // do nothing.
            int mmid = v.getId();
            switch (mmid) {
                case R.id.go_ka_3://快招3
                    // Nothing opens here. The event with code 13 goes to whichever EventBus
                    // subscribers handle bus_bean, including this fragment's own mmBusData.
                    EventBus.getDefault().post(new bus_bean(13, "去卡3 （我来自fragment）"));
                    break;
                case R.id.cc_index_function://首页悬浮按钮
                    Intent intent = new Intent(context, zz_index_function.class);
                    startActivity(intent);
                    break;
                case R.id.zhuzhuangtu://柱状图
                    Intent intent_zhuzhuangtu = new Intent(context, zhuzhuangtu_tongji.class);
                    startActivity(intent_zhuzhuangtu);
                    break;


                case R.id.a1:
                    myfunction.go_activity(context, add_gongzuojingyan.class);
                    break;
                case R.id.a2:
                    myfunction.go_activity(context, User_info.class);
                    break;
                case R.id.a3:
                    myfunction.go_activity(context, chongzhi.class);
                    break;
                case R.id.a4:
                    myfunction.go_activity(context, zhifu_guanli.class);
                    break;
                case R.id.a5:
                    myfunction.go_activity(context, hongbao_liebiao.class);
                    break;
                case R.id.a6:
                    myfunction.go_activity(context, wode_pingjia.class);
                    break;
                case R.id.a7:
                    myfunction.go_activity(context, pingjia_details.class);
                    break;
                case R.id.a8:
                    myfunction.go_activity(context, mmset.class);
                    break;
                case R.id.a9:
                    myfunction.go_activity(context, yijian_fankui.class);
                    break;
                case R.id.a10:
                    myfunction.go_activity(context, wodejianli.class);
                    break;
                case R.id.a11:
                    myfunction.go_activity(context, zhanghaoanquan.class);
                    break;
                case R.id.a12:
                    myfunction.go_activity(context, qingjia.class);
                    break;
                case R.id.a13:
                    myfunction.go_activity(context, suoyoufenlei.class);
                    break;
                case R.id.a14:
                    myfunction.go_activity(context, anquanshezhi.class);
                    break;
                case R.id.a15:
                    myfunction.go_activity(context, yaoqingliebiao.class);
                    break;
                case R.id.a16:
                    myfunction.go_activity(context, yaoqingliebiao_details.class);
                    break;
                case R.id.a17:
                    myfunction.go_activity(context, wodehuiyuan.class);
                    break;
                case R.id.a18:
                    myfunction.go_activity(context, shoucangzhiwei.class);
                    break;
                case R.id.a19:
                    // Unlike the other shortcuts, this one builds its own intent so it can pass
                    // querytype "3" to the target screen.
                    Intent intent_yitou = new Intent(context, yitouzhiwei.class);
                    intent_yitou.putExtra("querytype", "3");
                    startActivity(intent_yitou);
                    break;
                case R.id.a20:
                    myfunction.go_activity(context, yaoqingshiyong.class);
                    break;
                case R.id.a21:
                    myfunction.go_activity(context, guanli_details.class);
                    break;
                case R.id.a22:
                    myfunction.go_activity(context, xinzi_details.class);
                    break;
                case R.id.a23:
                    break;
                case R.id.a24://动态圈子
                    myfunction.go_activity(context, quanzi.class);
                    break;
                case R.id.a25:
                    break;
                case R.id.a26://同品牌
                    myfunction.go_activity(context, tongpin.class);
                    break;
                case R.id.a27://职位详情
                    myfunction.go_activity(context, zhiwei_details.class);
                    break;
                case R.id.a28:
                    myfunction.go_activity(context, my_common_tab.class);
                    break;
                case R.id.a29://注册
                    myfunction.go_activity(context, reggg.class);
                    break;


                default:
                    break;
            }

        }
    }
}
