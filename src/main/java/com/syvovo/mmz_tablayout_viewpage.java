/*
 * Shows a TabLayout bound to a ViewPager with six tabs: three titled 测试 with ids cc0 to cc2, then
 * 进行中, 待处理 and 已完成. get_mm_cat_data fills mm_array_data, and the inner FragmentPagerAdapter reads
 * that same list for its page count, its tab titles and the bean it gives each page. Every page is
 * a new mmz_tablayout_viewpage_fragment that receives its bean as the "data_bean" argument. An
 * optional "default_postion" string extra selects the opening tab.
 */
package com.syvovo;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.base.myBaseActivity;
import com.rendador.mmTablayout_bean;
import com.mczpappkk.m3k_dd_4k.R;

import java.util.ArrayList;

import rennevia.myTools.print;

public class mmz_tablayout_viewpage extends myBaseActivity {

    private Context context;
    /**
     * Shared by get_mm_cat_data, which fills it, and MymmccAdapter, which reads it; it must be
     * filled before setAdapter because getCount returns its size.
     */
    private ArrayList<mmTablayout_bean> mm_array_data = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmz_tablayout_viewpage);
        context = this;

        get_mm_cat_data();
    }

    private TabLayout tablayout_tl;
    private ViewPager viewpage_vp;

    /****** 顶部分类数据 begin ******/
    void get_mm_cat_data() {
        // The loop runs 0 to 2, adding three beans with ids cc0, cc1 and cc2 ahead of the three
        // fixed ones.
        for (int i = 0; i <= 2; i++) {
            mm_array_data.add(new mmTablayout_bean("测试", "cc" + i));
        }
        mm_array_data.add(new mmTablayout_bean("进行中", "doing"));
        mm_array_data.add(new mmTablayout_bean("待处理", "dai"));
        mm_array_data.add(new mmTablayout_bean("已完成", "yi"));

        print.object(mm_array_data);

        /****** 处理顶部分类 begin ******/
        tablayout_tl = (TabLayout) findViewById(R.id.tablayout_tl);
        viewpage_vp = (ViewPager) findViewById(R.id.viewpage_vp);

        viewpage_vp.setAdapter(new MymmccAdapter(getSupportFragmentManager()));
        // Called after setAdapter so the tabs are created from getPageTitle, one per page.
        tablayout_tl.setupWithViewPager(viewpage_vp);

        //设置默认的是哪个位置
        if (getIntent().hasExtra("default_postion")) {
            String default_postion = getIntent().getStringExtra("default_postion");
            // The extra is a String parsed to an index: "4" gives 4, which selects the fifth bean,
            // 待处理. A non-numeric value makes Integer.valueOf throw NumberFormatException.
            int value_default = Integer.valueOf(default_postion).intValue();
            viewpage_vp.setCurrentItem(value_default);
        }
        /****** 处理顶部分类 end ******/
    }

    /****** 顶部分类数据 end ******/



    class MymmccAdapter extends FragmentPagerAdapter {

        public MymmccAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mm_array_data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mm_array_data.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and passes the bean as a Serializable under
            // "data_bean", the key the fragment reads in onActivityCreated.
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_bean", mm_array_data.get(position));

            mmz_tablayout_viewpage_fragment bb1 = new mmz_tablayout_viewpage_fragment();
            bb1.setArguments(bundle);
            return bb1;
        }

        /**
         * destroyItem is overridden with an empty body, so the base adapter's detach of a page's
         * fragment is not run when that page leaves the kept range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }


}
