/*
 * Shows one image full-screen: the image address comes from the pic_url intent extra and Glide
 * loads it into the only ImageView, while the window is switched to draw under a transparent
 * status bar.
 */
package com.obtanix;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.base.myBaseActivity;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;

public class show_chat_picc extends myBaseActivity {

    private Context context = this;
    String pic_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_chat_picc);
        setStatusBar_chen_toumcc();
        pic_url = getIntent().getStringExtra("pic_url");

        ImageView picccshowww = (ImageView) findViewById(R.id.picccshowww);
        Glide.with(context).load(pic_url).into(picccshowww);


    }

    /**
     * Applies only from API 21, where setStatusBarColor exists. The layout flags let content
     * extend behind the status bar, and the transparent colour lets it show through.
     */
    protected void setStatusBar_chen_toumcc() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
