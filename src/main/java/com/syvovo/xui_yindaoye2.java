/*
 * Shows a swipeable guide banner and clears the first-open flag the first time this screen opens.
 * onCreate checks SettingSPUtils, turns the flag off on a first opening so that later openings
 * take the other branch, and prints which case it was. guide_create_view then fills the banner
 * from DemoDataProvider's guide list and starts it scrolling.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.base.myBaseActivity_chen;
import com.mczpappkk.m3k_dd_4k.R;
import com.mycommon.DemoDataProvider;
import com.mycommon.SettingSPUtils;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleGuideBanner;

import rennevia.myTools.print;

public class xui_yindaoye2 extends myBaseActivity_chen {
    private Context context;
    /**
     * The first entry of DemoDataProvider.transformers sets the page-switch effect, so that array
     * needs at least one entry.
     */
    private Class<? extends ViewPager.PageTransformer> transformerClass = DemoDataProvider.transformers[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xui_yindaoye2);
        context = this;

        //在引导页设置引导页为不是第一次启动
        SettingSPUtils mSpUtils = SettingSPUtils.getInstance();
        // The flag is cleared as soon as the screen opens, not when the guide ends, so leaving
        // early still counts as a first opening.
        if (mSpUtils.isFirstOpen()) {
            //如果是第一次启动
            mSpUtils.setIsFirstOpen(false);
            print.string("是第一次.........");
        } else {
            print.string("不是第一次，no  no  no.........");
        }

        guide_create_view();
    }

    private void guide_create_view() {
        SimpleGuideBanner bannerGuide = (SimpleGuideBanner) findViewById(R.id.mm_guide);
        // Each setter returns the banner, so one chain sets the indicator size, gap and radius,
        // the animation, transformer, padding and data, and startScroll comes last, after the
        // source is set.
        bannerGuide.setIndicatorWidth(6)                                        //底部横线的  宽度、高度、间隙、圆角
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)                      //选中动画
                .setTransformerClass(transformerClass)                        //切换变化
                .barPadding(0, 10, 0, 10)                                      //设置bar四边的填充距离2个参数的为左右，4个的为左上右下
                .setSource(DemoDataProvider.getUsertGuides())           //数据源
                .startScroll();                                                    //开始滚动

        //最后一张图片上   点击跳转
        bannerGuide.setOnJumpClickListener(new SimpleGuideBanner.OnJumpClickListener() {
            // Tapping the jump control on the last page only prints a line and opens no screen.
            @Override
            public void onJumpClick() {
                print.string("------------------ccc:点击最后一张跳转位置-------------------");
            }
        });
    }
}
