/*
 * Shows a sliding banner built from MyGetData.banner_pic_list(). handle_flash_pic copies each
 * bean's image and title into two lists in the same order, hands them to the Banner with a 3000 ms
 * delay, a Glide-based image loader and this activity as click listener, then sizes the view to
 * the full screen width with a height of 55% of that width. A tap comes back through OnBannerClick
 * with a position that indexes the same bean list, which works because the images were added in
 * list order.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.base.myBaseActivity;
import com.rendador.BannerPic_bean;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.MyGetData;
import com.mycommon.mmForBannerGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rennevia.myConfig.myfunction;

//本地图片例子

public class banner extends myBaseActivity implements OnBannerListener {
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmbanner);
        context = this;
        myfunction.setView(context, R.id.show_title, "测试");

        handle_flash_pic();
    }


    /**
     * Kept as a field so OnBannerClick can look up the tapped bean by position; it is filled in
     * handle_flash_pic during onCreate.
     */
    ArrayList<BannerPic_bean> mmm_banner_data;

    void handle_flash_pic() {

        mmm_banner_data = MyGetData.banner_pic_list();

        List images = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Images and titles are added in one pass, so index i in both lists and in mmm_banner_data
        // always refers to the same bean.
        for (BannerPic_bean mmitem : mmm_banner_data) {
            images.add(mmitem.getImg());
            titles.add(mmitem.getTitle());
        }

        Banner banner = findViewById(R.id.mm_cc_banner);
        banner.setImages(images)
                .setBannerTitles(titles)
                .setBannerAnimation(DefaultTransformer.class)
                .setIndicatorGravity(BannerConfig.RIGHT)
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE)
                .setDelayTime(3000)
                .setImageLoader(new mmForBannerGlideImageLoader())
                .setOnBannerListener(this)
                .start();

        int tw = getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        DecimalFormat decimalFormat = new DecimalFormat("0");
        // For a 1080 px wide screen, 1080 * 0.55 = 594.0, DecimalFormat "0" formats it as "594",
        // and parseInt gives 594; fractions are rounded with DecimalFormat's default half-even
        // rule.
        int max_h = Integer.parseInt(decimalFormat.format((tw * 0.55)));//宽度*0.55=高度
        // The existing layout params are changed and set back so the banner requests a new layout
        // with the computed size.
        ViewGroup.LayoutParams ll = banner.getLayoutParams();
        ll.width = tw;
        ll.height = max_h;
        banner.setLayoutParams(ll);
    }


    @Override
    public void OnBannerClick(int position) {
        // The toast shows the id and title of the bean at the tapped position, read from the list
        // built in handle_flash_pic.
        Toast.makeText(
                getApplicationContext(), "click：" + mmm_banner_data.get(position).getId() + "__" + mmm_banner_data.get(position).getTitle(),
                Toast.LENGTH_SHORT).show();
    }
}
