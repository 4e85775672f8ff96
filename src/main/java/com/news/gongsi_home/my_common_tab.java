/*
 * Shows one company's page: onCreate reads the company id from the launching intent, posts it as a
 * sticky event, wires a five-item footer that swaps fragments inside main_content, and starts two
 * GET requests. The detail response fills the header (tag grid, name, intro, image, banner), and
 * the review response fills the review count and the review button's visibility. Both parsed beans
 * are posted again as sticky events, so fragments that register later still receive them. Tab
 * changes come from footer clicks or from bus_bean events with code 13 or 15, and every path ends
 * in setSelect.
 */
package com.news.gongsi_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.adapter.BaseAdapter;
import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.rendador.BannerPic_bean;
import com.rendador.bus2_bean;
import com.rendador.bus_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.mmForBannerGlideImageLoader;
import com.news.adapter.mmtags_show_Adapter;
import com.news.data_bean.company_details_bean;
import com.news.data_bean.qiye_pl_bean;
import com.obtanix.pingjia_qiye;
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

public class my_common_tab extends myBaseActivity implements OnBannerListener {
    /**
     * Each tab stays null until setSelect first shows its index or onCreate recovers it by tag.
     * hideFragment and setSelect both use that null check to decide between hiding, showing or
     * adding.
     */
    private Fragment tab1, tab2, tab3, tab4, tab5;
    /**
     * Footer labels and icons are paired by index. resetTextImg greys all of them, and setSelect
     * highlights only the chosen pair.
     */
    private TextView indexTest1, indexTest2, indexTest3, indexTest4, indexTest5;
    private ImageView indexImage1, indexImage2, indexImage3, indexImage4, indexImage5;
    /**
     * Underline strips exist only for the first three footer items; items 4 and 5 have none.
     */
    private TextView ccline1, ccline2, ccline3;
    private int select = 1;
    /**
     * Replaced in onCreate by the "companyid" extra, which is null when the launching intent lacks
     * it. It then goes into both requests and into the sticky bus2_bean event.
     */
    private String companyid = "";
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_home_tab);
        context = my_common_tab.this;
        register_event_bus();
        setStatusBar_chen_cm(2);

        companyid = getIntent().getStringExtra("companyid");
        print.string("companyid=" + companyid);
        // Posted sticky before setSelect creates the first fragment, so a fragment that registers
        // on the bus afterwards still receives the id.
        EventBus.getDefault().postSticky(new bus2_bean("企业id", companyid));

        initView();//在初始化的时候，进行一个底部导航栏的tab的设置好样式

        // Defaults to 1 when the extra is absent. A value outside 1 to 5 reaches setSelect's
        // default branch, so no tab is shown or highlighted.
        select = getIntent().getIntExtra("select", 1);///根据传值判断进入哪一个Fragment
        // After a recreate the fragment manager has put back the tabs it had; take them back by
        // tag, so that setSelect hides or shows them instead of adding each one again.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            tab1 = fm.findFragmentByTag("tab1");
            tab2 = fm.findFragmentByTag("tab2");
            tab3 = fm.findFragmentByTag("tab3");
            tab4 = fm.findFragmentByTag("tab4");
            tab5 = fm.findFragmentByTag("tab5");
        }
        setSelect(select);//更具接收过来value来初始化底部的显示的一个fragmentView碎片

        // The two requests are independent, and nothing here orders their responses; each callback
        // only touches its own views.
        cc_qiye_detaiils();

        get_mm_list_data_get_count();
    }

    /**
     * Asks for review page 1 of this company, but only the total count and the comment permission
     * flag are used here before the bean is rebroadcast.
     */
    public void get_mm_list_data_get_count() {//获取mm评价总数
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("id", companyid);
        okhttp3net.getInstance().get("/index/companypllist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String res) {
                Gson gson = new Gson();
                qiye_pl_bean post = gson.fromJson(res, qiye_pl_bean.class);

                TextView pingjia_count_ev = findViewById(R.id.allcount);
                pingjia_count_ev.setText("" + post.getAllcount());

                // "0" hides the review button and any other value shows it. A null flag throws
                // inside equals and falls to the catch, which also hides it.
                try {//是否显示评价按钮的
                    String isping = post.getIspinglun();
                    if (isping.equals("0")) {
                        findViewById(R.id.pingjia_qiye).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.pingjia_qiye).setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    findViewById(R.id.pingjia_qiye).setVisibility(View.GONE);
                }


                // Sticky, so fragments created later by setSelect still get the review data.
                EventBus.getDefault().postSticky(post);
            }

            @Override
            public void onError(String error) {
                print.all(error);
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler. It forwards the same company id the page was
     * opened with.
     */
    public void pingjia_qiye(View view) {//mm 评价企业/pingjia_qiye
        Intent intent = new Intent(context, pingjia_qiye.class);
        intent.putExtra("companyid", companyid);
        startActivity(intent);
    }

    /**
     * Loads the company detail. Each header section below sits in its own try block, so a missing
     * list entry in one section skips only that section.
     */
    public void cc_qiye_detaiils() {//mm 企业详情
        HashMap<String, Object> params = new HashMap<>();
        params.put("companyid", companyid);
        okhttp3net.getInstance().get("/index/companydetail", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String res) {
                Gson gson = new Gson();
                company_details_bean post = gson.fromJson(res, company_details_bean.class);
                // Posted before any view work, so subscribers receive the bean even when a header
                // section below fails.
                EventBus.getDefault().postSticky(post);

                // The whole block is skipped for an empty string, and a null string throws and is
                // swallowed.
                try {//企业标签，逗号分隔，每个标签占一列
                    String targets = post.getDatalist().get(0).getTargets();
                    if (!targets.isEmpty()) {

                        String[] targetsArr = targets.split(",");

                        List<String> strList = new ArrayList<>();
                        for (String str : targetsArr)
                            strList.add(str);


                        XRecyclerView xRecycle = findViewById(R.id.mm_recyclerview_mmcc12);
                        xRecycle.setNestedScrollingEnabled(false);
                        xRecycle.setFocusable(false);
                        // Span count equals the number of tags, so all of them fit on one row:
                        // "a,b,c" gives three columns, one tag each.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, targetsArr.length);
                        xRecycle.setLayoutManager(gridLayoutManager);
                        xRecycle.setPullRefreshEnabled(false);
                        xRecycle.setLoadingMoreEnabled(false);
                        BaseAdapter mAdapter = new mmtags_show_Adapter(context);
                        xRecycle.setAdapter(mAdapter);
                        mAdapter.setListAll(strList);//赋值给Adapter
                    }
                } catch (Exception e) {
                }

                // The name, the intro and the first card image all come from the first datalist
                // entry. If any lookup throws, the fields after it in this block are left unset.
                try {
                    TextView title = findViewById(com.lixs.charts.R.id.title);
                    title.setText(post.getDatalist().get(0).getName());
                    TextView jianjie = findViewById(com.lixs.charts.R.id.info);
                    jianjie.setText(post.getDatalist().get(0).getJianjie());
                    ImageView imageView = findViewById(R.id.img);
                    Glide.with(context)
                            .load(post.getDatalist().get(0).getCardimage().get(0).getFilepath())
                            .apply(myfunction.get_glide4_config_hu())
                            .into(imageView);
                } catch (Exception e) {
                }

                // Loads into the same ImageView as the card image, so when an index image exists
                // it replaces the card image. When it is missing, the exception leaves the card
                // image in place.
                try {
                    ImageView imageView = findViewById(R.id.img);
                    Glide.with(context)
                            .load(post.getDatalist().get(0).getIndeximagelist().get(0).getFilepath())
                            .apply(myfunction.get_glide4_config_hu())
                            .into(imageView);
                } catch (Exception e) {
                }


                try {
                    handle_flash_pic(post);
                } catch (Exception e) {
                }

            }

            @Override
            public void onError(String error) {
                Log.e("----onError----", error);
            }
        });
    }


    /**
     * Filled by handle_flash_pic, which appends one entry per banner image and then reads the
     * whole list to build the banner.
     */
    ArrayList<BannerPic_bean> mmm_banner_data = new ArrayList<>();

    /**
     * Turns the company's banner images into a Banner view. It hides the view when there are no
     * images, then still configures it and sizes it to the screen.
     */
    void handle_flash_pic(company_details_bean post) {
        print.string("test...............");

        // A size of 0 hides the banner. A null list throws here, and the banner keeps its layout
        // visibility.
        try {//判断轮播图是否运行显示
            int pic_size = post.getDatalist().get(0).getBannerimagelist().size();
            if (pic_size == 0) {
                findViewById(R.id.mm_cc_banner).setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // -------------------------------------------------------banner 设置
        try {
            // Only the file path varies between entries. The id and title are the same for every
            // image.
            List<company_details_bean.DatalistBean.BannerimagelistBean> tempList = post.getDatalist().get(0).getBannerimagelist();
            for (int aa = 0; aa < tempList.size(); aa++) {

                BannerPic_bean data_temp = new BannerPic_bean();
                data_temp.setImg(tempList.get(aa).getFilepath());
                data_temp.setId(0);
                data_temp.setTitle("图片0");

                mmm_banner_data.add(data_temp);
            }

        } catch (Exception e) {
        }


        // The two lists stay index-aligned because each BannerPic_bean adds exactly one URL and
        // one title.
        List<String> imageUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BannerPic_bean data : mmm_banner_data) {
            imageUrls.add(data.getImg());
            titles.add(data.getTitle());
        }
        Banner banner = findViewById(R.id.mm_cc_banner);

        // Slides change every 3000 ms with a centred circle indicator. Clicks return to
        // OnBannerClick through setOnBannerListener(this).
        banner.setImages(imageUrls)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(BannerConfig.CENTER)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();


        // Height is 40% of the screen width, rounded by DecimalFormat (half-even by default) to a
        // whole pixel. For example, 1080 px gives 432.0, so 432, and 1082 px gives 432.8, so 433.
        int widthPiex = getResources().getDisplayMetrics().widthPixels;
        double heiRaw = widthPiex * 0.4;
        DecimalFormat df = new DecimalFormat("0");//格式化;
        String heiText = df.format(heiRaw);
        int heiPiex = Integer.parseInt(heiText);

        ViewGroup.LayoutParams lp;
        lp = banner.getLayoutParams();
        lp.width = widthPiex;
        lp.height = heiPiex;
        banner.setLayoutParams(lp);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the default state saving, which lets the fragment manager restore the tabs that
        // onCreate then finds by tag.
        super.onSaveInstanceState(outState);
    }

    /**
     * Must run before setSelect, because setSelect and resetTextImg dereference these view fields.
     */
    private void initView() {
        ccline1 = findViewById(R.id.ccline1);
        ccline2 = findViewById(R.id.ccline2);
        ccline3 = findViewById(R.id.ccline3);

        indexTest1 = findViewById(R.id.footer_1_text);
        indexTest2 = findViewById(R.id.footer_2_text);
        indexTest3 = findViewById(R.id.footer_3_text);
        indexTest4 = findViewById(R.id.footer_4_text);
        indexTest5 = findViewById(R.id.footer_5_text);

        indexImage1 = findViewById(R.id.footer_1_image);
        indexImage2 = findViewById(R.id.footer_2_image);
        indexImage3 = findViewById(R.id.footer_3_image);
        indexImage4 = findViewById(R.id.footer_4_image);
        indexImage5 = findViewById(R.id.footer_5_image);
        // One listener serves all five footer items and tells them apart by view id.
        MainActivityOnClickListener OnClick = new MainActivityOnClickListener();

        findViewById(R.id.footer_1_linear).setOnClickListener(OnClick);
        findViewById(R.id.footer_2_linear).setOnClickListener(OnClick);
        findViewById(R.id.footer_3_linear).setOnClickListener(OnClick);
        findViewById(R.id.footer_4_linear).setOnClickListener(OnClick);
        findViewById(R.id.footer_5_linear).setOnClickListener(OnClick);

    }

    /**
     * Leaves exactly one tab visible: it hides every existing tab, then shows the chosen one or
     * creates it under its "tabN" tag. It only highlights the chosen footer item, so callers that
     * switch tabs call resetTextImg first to clear the previous one.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Hiding goes into the same transaction as the show or add, so both apply together at
        // commit.
        hideFragment(transaction);
        switch (i) {
            case 1:
                if (tab1 == null) {
                    tab1 = new HocommFragment1();
                    // The tag must match the one onCreate looks up, or a recreate would add a
                    // second copy of this tab.
                    transaction.add(R.id.main_content, tab1, "tab1");
                } else {
                    transaction.show(tab1);
                }
                indexImage1.setImageResource(R.mipmap.foot_1_hover);
                indexTest1.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 2:
                if (tab2 == null) {
                    tab2 = new HocommFragment2();
                    transaction.add(R.id.main_content, tab2, "tab2");
                } else {
                    transaction.show(tab2);
                }
                indexImage2.setImageResource(R.mipmap.foot_2_hover);
                indexTest2.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 3:
                if (tab3 == null) {
                    tab3 = new HocommFragment3();
                    transaction.add(R.id.main_content, tab3, "tab3");
                } else {
                    transaction.show(tab3);
                }
                indexImage3.setImageResource(R.mipmap.foot_3_hover);
                indexTest3.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 4:
                if (tab4 == null) {
                    tab4 = new HocommFragment4();
                    transaction.add(R.id.main_content, tab4, "tab4");
                } else {
                    transaction.show(tab4);
                }
                indexImage4.setImageResource(R.mipmap.foot_4_hover);
                indexTest4.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            case 5:
                if (tab5 == null) {
                    tab5 = new HocommFragment5();
                    transaction.add(R.id.main_content, tab5, "tab5");
                } else {
                    transaction.show(tab5);
                }
                indexImage5.setImageResource(R.mipmap.foot_5_hover);
                indexTest5.setTextColor(getResources().getColor(R.color.colorRed));
                break;
            default:
                break;
        }
        // Also commits for an unknown index, in which case the only change is that all tabs are
        // hidden.
        transaction.commit();
    }

    /**
     * Code 10012 matches neither branch in mmBusData, so a subscriber that acts on it must be
     * somewhere else.
     */
    public void fasong_data(View view) { //传值到Fragment
        EventBus.getDefault().post(new bus_bean(10012, "我来自activity...."));
    }

    /**
     * Delivered on the main thread because both branches change views and commit fragment
     * transactions. Codes other than 13 and 15 are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus_bean mmd) {
        print.string("Activity接收来自fragment的数据：" + mmd.getCode() + "__" + mmd.getMessage());
        if (mmd.getCode() == 13) {
            resetTextImg();
            setSelect(3);
        }
        if (mmd.getCode() == 15) {
            resetTextImg();
            setSelect(5);
        }
    }

    /**
     * Skips tabs that were never created, so it works before all five exist.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tab1 != null) {
            transaction.hide(tab1);
        }
        if (tab2 != null) {
            transaction.hide(tab2);
        }
        if (tab3 != null) {
            transaction.hide(tab3);
        }
        if (tab4 != null) {
            transaction.hide(tab4);
        }
        if (tab5 != null) {
            transaction.hide(tab5);
        }
    }

    class MainActivityOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            resetTextImg();
            switch (view.getId()) {
                case R.id.footer_1_linear:
                    ccline1.setBackgroundColor(getResources().getColor(R.color.color_common_bg2));
                    setSelect(1);
                    break;
                case R.id.footer_2_linear:
                    ccline2.setBackgroundColor(getResources().getColor(R.color.color_common_bg2));
                    setSelect(2);
                    break;
                case R.id.footer_3_linear:
                    ccline3.setBackgroundColor(getResources().getColor(R.color.color_common_bg2));
                    setSelect(3);
                    break;
                // Items 4 and 5 have no underline strip, so resetTextImg alone clears the
                // underline here.
                case R.id.footer_4_linear:
                    setSelect(4);
                    break;
                case R.id.footer_5_linear:
                    setSelect(5);
                    break;
            }
        }
    }

    /**
     * Restores the unselected look for every footer item, including the three underlines, so
     * setSelect or a click handler can then highlight a single one.
     */
    public void resetTextImg() {
        indexImage1.setImageResource(R.mipmap.foot_1);
        indexImage2.setImageResource(R.mipmap.foot_2);
        indexImage3.setImageResource(R.mipmap.foot_3);
        indexImage4.setImageResource(R.mipmap.foot_4);
        indexImage5.setImageResource(R.mipmap.foot_5);
        indexTest1.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest2.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest3.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest4.setTextColor(getResources().getColor(R.color.colorGray));
        indexTest5.setTextColor(getResources().getColor(R.color.colorGray));

        ccline1.setBackgroundColor(getResources().getColor(R.color.mm_white));
        ccline2.setBackgroundColor(getResources().getColor(R.color.mm_white));
        ccline3.setBackgroundColor(getResources().getColor(R.color.mm_white));
    }

    /**
     * Banner taps are accepted and ignored.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
