/*
 * Fetches /index/xinzilist page by page from page 1 and appends each page's datalist to records.
 * It stops at the first page whose datalist is missing, not an array, or empty, and only then does
 * draw_bars turn every collected record into a column scaled against the largest money value. Each
 * page is requested from the previous page's callback, so requests never overlap and records keeps
 * page order.
 */
package com.obtanix;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mczpappkk.m3k_dd_4k.R;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

/**
 * Salary statistics: one bar per salary record of /index/xinzilist (all its pages), labelled with
 * its month and amount, the tallest bar for the largest amount.
 */
public class zhuzhuangtu_tongji extends myBaseActivity {

    /**
     * Height in dp of the bar for the largest amount; the other bars scale linearly below it.
     */
    private static final int BAR_DP = 160;
    private Context context = this;
    /**
     * Grows across the page callbacks; draw_bars reads it only after the last page has arrived.
     */
    private final JsonArray records = new JsonArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuzhuangtu_tongji);
        myfunction.setView(context, R.id.show_title, "薪资统计");
        get_xinzi_page(1);
    }

    public void get_xinzi_page(final int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        okhttp3net.getInstance().get("/index/xinzilist", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                JsonElement list = JsonParser.parseString(dataString).getAsJsonObject().get("datalist");
                if (list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0) {
                    records.addAll(list.getAsJsonArray());
                    // The next page is requested from inside this callback, after this page's rows
                    // have been added.
                    get_xinzi_page(page + 1);
                } else {
                    draw_bars();
                }
            }

            @Override
            public void onError(String result) {
                // A failed page ends the paging without calling draw_bars, so the rows gathered so
                // far are not drawn.
                print.all(result);
            }
        });
    }

    /**
     * The first pass finds the largest money. Every record needs a numeric money and a month, or
     * the getAs calls throw.
     */
    void draw_bars() {
        double max = 0;
        for (JsonElement one : records) {
            max = Math.max(max, one.getAsJsonObject().get("money").getAsDouble());
        }
        LinearLayout bars = (LinearLayout) findViewById(R.id.bars);
        bars.removeAllViews();
        findViewById(R.id.no_datacc).setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);
        for (JsonElement one : records) {
            JsonObject record = one.getAsJsonObject();
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            column.addView(label(record.get("money").getAsString()));
            View bar = new View(context);
            bar.setBackgroundColor(getResources().getColor(R.color.bar_color));
            // Worked example: with max 2000 and a record of 500, the height is dip2px(160) * 500 /
            // 2000, a quarter of the full bar. A max of 0 gives height 0 and avoids dividing by
            // zero.
            int height = max <= 0 ? 0 : (int) (myfunction.dip2px(context, BAR_DP) * record.get("money").getAsDouble() / max);
            column.addView(bar, new LinearLayout.LayoutParams(myfunction.dip2px(context, 24), height));
            column.addView(label(record.get("month").getAsString()));
            // Each column is 64dp wide and fills the container's height, with the 24dp bar between
            // the amount above and the month below.
            bars.addView(column, new LinearLayout.LayoutParams(myfunction.dip2px(context, 64), LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Builds the centred 12sp text used for both the amount and the month labels.
     */
    private TextView label(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(12);
        label.setGravity(Gravity.CENTER);
        return label;
    }
}
