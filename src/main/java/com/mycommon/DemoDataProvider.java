/*
 * Static sample data for the guide pages: the page transformers the banner can use, and three
 * guide pictures given as resource ids.
 */
package com.mycommon;

import android.support.v4.view.ViewPager;

import com.mczpappkk.m3k_dd_4k.R;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.Arrays;
import java.util.List;

/** Sample data for the guide pages. */
public class DemoDataProvider {
    /**
     * A raw array is assigned to the generic array type, hence the unchecked suppression; only the
     * default transformer is listed.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends ViewPager.PageTransformer>[] transformers = new Class[]{DefaultTransformer.class};

    /** The guide pages' pictures. */
    public static List<Object> getUsertGuides() {
        // Arrays.asList returns a fixed-size list, so adding or removing entries throws.
        return Arrays.<Object>asList(R.mipmap.sample_guide1, R.mipmap.sample_guide2, R.mipmap.sample_guide3);
    }
}
