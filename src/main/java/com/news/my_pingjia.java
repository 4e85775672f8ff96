/*
 * Shows a screen titled "APP" with three tab buttons, yifuk, weifuk and yiwanc. The three click
 * handlers have the same body, so whichever view is clicked becomes the only one styled as on. The
 * state lives only in the views' colors; no field records which tab is selected.
 */
package com.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.mczpappkk.m3k_dd_4k.R;

import myview.SharpTextView;

/**
 * Toggle between three tab buttons. Each click turns all of them off, then styles the clicked view
 * as on.
 */
public class my_pingjia extends myBaseActivity {

    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pingjia);
        ((TextView)findViewById(R.id.show_title)).setText("APP");
    }

    public void yifuk(View v){
        all_view_offss();
        mm_set_on_findId(v.getId());
    }

    public void weifuk(View v){
        all_view_offss();
        mm_set_on_findId(v.getId());
    }

    public void yiwanc(View v){
        all_view_offss();
        mm_set_on_findId(v.getId());
    }

    /**
     * Resets all three tabs, including the one about to be turned on, so exactly one ends up on.
     */
    public void all_view_offss() {
        mm_set_off_findId(R.id.yifuk);
        mm_set_off_findId(R.id.weifuk);
        mm_set_off_findId(R.id.yiwanc);
    }

    /**
     * The cast needs the view with this id to be a SharpTextView. Text, border and background
     * colors all come from the "on" color resources.
     */
    public void mm_set_on_findId(int id) {
        SharpTextView m = (SharpTextView) findViewById(id);
        m.setTextColor(getResources().getColor(R.color.text_color_on));
        m.getRenderProxy().setBorderColor(getResources().getColor(R.color.border_color_on));
        m.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.bg_color_on));
    }

    /**
     * The same as mm_set_on_findId, but with the matching "off" color resources.
     */
    public void mm_set_off_findId(int id) {
        SharpTextView m = (SharpTextView) findViewById(id);
        m.setTextColor(getResources().getColor(R.color.text_color_off));
        m.getRenderProxy().setBorderColor(getResources().getColor(R.color.border_color_off));
        m.getRenderProxy().setBackgroundColor(getResources().getColor(R.color.bg_color_off));
    }
}
