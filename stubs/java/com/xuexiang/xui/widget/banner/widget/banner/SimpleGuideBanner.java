/*
 * Stand-in for XUI's SimpleGuideBanner (XUI is JitPack only, not served here): a support-v4
 * ViewPager of guide pages, one ImageView per source item (a drawable id, URL or path, loaded
 * through the Glide stand-in), with a bar of indicator bars whose size, gap, corner radius and
 * padding come from the setters (in dp) and whose selected one plays the select animation. The
 * last page holds a jump button that calls the OnJumpClickListener; startScroll() builds the
 * pages and moves on one page every 5 seconds until the last one.
 */
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.anim.select.ZoomInEnter;

import java.util.ArrayList;
import java.util.List;

public class SimpleGuideBanner extends FrameLayout {

    private static final int SCROLL_DELAY = 5000;

    private final ViewPager pager;
    private final LinearLayout bar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> source = new ArrayList<>();
    private float indicatorWidth = 6;
    private float indicatorHeight = 6;
    private float indicatorGap = 8;
    private float indicatorCornerRadius = 3;
    private ZoomInEnter selectAnim;
    private OnJumpClickListener onJumpClickListener;
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (pager.getCurrentItem() < source.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                handler.postDelayed(this, SCROLL_DELAY);
            }
        }
    };

    public SimpleGuideBanner(Context context) {
        this(context, null);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
    }

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    public SimpleGuideBanner setIndicatorWidth(float width) {
        this.indicatorWidth = width;
        return this;
    }

    public SimpleGuideBanner setIndicatorHeight(float height) {
        this.indicatorHeight = height;
        return this;
    }

    public SimpleGuideBanner setIndicatorGap(float gap) {
        this.indicatorGap = gap;
        return this;
    }

    public SimpleGuideBanner setIndicatorCornerRadius(float radius) {
        this.indicatorCornerRadius = radius;
        return this;
    }

    public SimpleGuideBanner setSelectAnimClass(Class<? extends ZoomInEnter> animClass) {
        try {
            this.selectAnim = animClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public SimpleGuideBanner setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            pager.setPageTransformer(true, transformerClass.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public SimpleGuideBanner barPadding(float left, float top, float right, float bottom) {
        bar.setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return this;
    }

    public SimpleGuideBanner setSource(List<?> source) {
        this.source = source;
        return this;
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        this.onJumpClickListener = listener;
    }

    public void startScroll() {
        bar.removeAllViews();
        for (int i = 0; i < source.size(); i++) {
            View item = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(indicatorWidth), dp(indicatorHeight));
            params.leftMargin = i == 0 ? 0 : dp(indicatorGap);
            bar.addView(item, params);
        }
        pager.setAdapter(new GuideAdapter());
        showSelected(0);
        handler.removeCallbacks(advance);
        handler.postDelayed(advance, SCROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    private void showSelected(int position) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(dp(indicatorCornerRadius));
            shape.setColor(i == position ? Color.WHITE : 0x88888888);
            bar.getChildAt(i).setBackground(shape);
        }
        if (selectAnim != null && position < bar.getChildCount()) {
            selectAnim.playOn(bar.getChildAt(position));
        }
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(source.get(position)).into(image);
            if (position == source.size() - 1) {
                TextView jump = new TextView(getContext());
                jump.setText("立即体验");
                jump.setTextColor(Color.WHITE);
                jump.setPadding(dp(16), dp(8), dp(16), dp(8));
                GradientDrawable border = new GradientDrawable();
                border.setCornerRadius(dp(18));
                border.setStroke(dp(1), Color.WHITE);
                jump.setBackground(border);
                jump.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onJumpClickListener != null) {
                            onJumpClickListener.onJumpClick();
                        }
                    }
                });
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                params.bottomMargin = dp(48);
                page.addView(jump, params);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
