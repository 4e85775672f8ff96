/*
 * Shows one image full screen under a transparent status bar. Glide loads the string passed in the
 * "erweima" intent extra into erweimaaa.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class wode_yaoqing_erweima extends myBaseActivity {
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wode_yaoqing_erweima);



        // Applies the window flags after setContentView, and only on API 21 or later.
        setStatusBar_chen_toumcc();

        //获取意图
        Intent intent = getIntent();
        //获取意图中保存的数据
        String erweima = intent.getStringExtra("erweima");
        print.string("erweima="+erweima);

        ImageView erweimaaa=(ImageView) findViewById(R.id.erweimaaa);
        // Glide ties this load to the activity's context, so the request follows the activity's
        // lifecycle.
        Glide.with(context)
                .load(erweima)
                .apply(myfunction.get_glide4_config_hu())
                .into(erweimaaa);
    }


    protected void setStatusBar_chen_toumcc() {
        // The version check is needed because setStatusBarColor exists only from API 21; on older
        // versions the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
//状态栏透明，内容延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void ccccmcmcmcm(View view) {

    }
}
