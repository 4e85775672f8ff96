/*
 * Stand-in for the youth Banner library's DefaultTransformer (JitPack only, not served here): the
 * plain page slide, with every page drawn whole and unmoved apart from the ViewPager's scroll.
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
