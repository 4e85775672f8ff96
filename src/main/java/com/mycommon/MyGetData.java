package com.mycommon;

import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.BannerPic_bean;

import java.util.ArrayList;

/** Local sample data for the sample screens. */
public class MyGetData {
    private static final int[] BANNER_PICS = {R.mipmap.sample_banner1, R.mipmap.sample_banner2, R.mipmap.sample_banner3};

    /** The banner sample's pictures: app resources, one per page. */
    public static ArrayList<BannerPic_bean> banner_pic_list() {
        ArrayList<BannerPic_bean> list = new ArrayList<>();
        for (int i = 0; i < BANNER_PICS.length; i++) {
            BannerPic_bean bean = new BannerPic_bean();
            // Ids and titles start at 1, so the first picture is id 1 with title "图片1".
            bean.setId(i + 1);
            bean.setTitle("图片" + (i + 1));
            bean.setImg("android.resource://com.mczpappkk.m3k_dd_4k/" + BANNER_PICS[i]);
            list.add(bean);
        }
        return list;
    }
}
