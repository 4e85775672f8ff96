/*
 * Collects a leave request (type, start day, end day and reason) and submits it to the server. On
 * creation it fetches the dictionary of leave types into my_all_fenlei_bean. Choosing a type hands
 * that dictionary to a selection screen through a sticky EventBus post, and the chosen value comes
 * back as a bus2_bean handled by mmBusData. The two date fields are filled by day-only pickers.
 * Submitting checks the fields in turn before sending; a success reply shows a message, broadcasts
 * a completion string on EventBus and closes the screen after a short delay.
 */
package com.obtanix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.myBaseActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.rendador.bus2_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.all_select_beann;
import com.obtanix.data_bean.mres_bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class shenqing_qingjia extends myBaseActivity {

    private Context context = this;

    /**
     * Leave-type dictionary filled by get_okhttp3_data_getall_fenlei. It stays null until that
     * request succeeds, and select_qj_type does nothing while it is null.
     */
    all_select_beann my_all_fenlei_bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shenqing_qingjia);
        myfunction.setView(context, R.id.show_title, "请假申请");
        register_event_bus();

        // The dictionary is requested once here. On failure only the error is printed and nothing
        // retries, so the type picker stays inert for the life of this screen.
        get_okhttp3_data_getall_fenlei();
    }

    /**
     * Requests all dictionary entries with cat_id 12 (pageNo 1) and keeps the parsed result whole.
     * No view changes here; the result is only used when the user opens the type picker.
     */
    public void get_okhttp3_data_getall_fenlei() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("cat_id", "12");
        okhttp3net.getInstance().get("/index/getdictdataall", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                my_all_fenlei_bean = new Gson().fromJson(dataString, all_select_beann.class);

            }

            @Override
            public void onError(String result) {
                print.all(result);
            }
        });
    }

    public void select_qj_type(View view) {
        if (my_all_fenlei_bean == null)
            return;
        // Sticky posts are kept and handed to subscribers that register later, so the activity
        // started below can still pick up the dictionary. The select_type extra names the kind of
        // choice, and mmBusData accepts only answers titled with the same tag.
        EventBus.getDefault().postSticky(my_all_fenlei_bean);
        Intent mIntent = new Intent(context, com.obtanix.selecte_fenlei_fenlei.class);
        mIntent.putExtra("select_type", "qj_type");
        startActivity(mIntent);
    }

    /**
     * Runs on the main thread because it writes to views. Only events titled qj_type are used: the
     * value goes into qjtype, which is the text get_okhttp3_data_qing submits, and the info text
     * goes into qjtype_string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mmBusData(bus2_bean mEventMessage) {

        print.string("接收普通：" + mEventMessage.getTitle() + "__" + mEventMessage.getInfo());
        if (mEventMessage.getTitle().equals("qj_type")) {
            ((TextView) findViewById(R.id.qjtype)).setText(mEventMessage.getValue());
            ((TextView) findViewById(R.id.qjtype_string)).setText(mEventMessage.getInfo());
        }
    }

    public void start_time(View view) {

        // The flags show only the year, month and day columns and hide hour, minute and second.
        // The chosen date is written as yyyy-MM-dd text, the exact string later sent as starttime.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                ((TextView) findViewById(R.id.start_time)).setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .build().show();


    }

    public void end_time(View view) {

        // Same day-only picker as start_time; its text becomes the endtime parameter.
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                ((TextView) findViewById(R.id.end_time)).setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(false)//是否显示为对话框样式
                .build().show();

    }

    /**
     * Validates in a fixed order (start time, end time, then reason) and stops at the first empty
     * field with that field's error, so at most one message appears per tap.
     */
    public void oksusbstijiao111x000(View view) {
        if (((TextView) findViewById(R.id.start_time)).getText().toString().isEmpty()) {
            mmdialog.showError("请选择开始时间");
            return;
        }
        if (((TextView) findViewById(R.id.end_time)).getText().toString().isEmpty()) {
            mmdialog.showError("请选择结束时间");
            return;
        }

        if (((EditText) findViewById(R.id.info)).getText().toString().isEmpty()) {
            mmdialog.showError("请输入请假理由");
            return;
        }
        get_okhttp3_data_qing();
    }

    /**
     * Every value is read straight from the views at send time. type is sent as 1, and qjtype
     * carries whatever text the last type selection left in that view.
     */
    public void get_okhttp3_data_qing() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("type", 1);
        params.put("content", ((EditText) findViewById(R.id.info)).getText().toString());
        params.put("starttime", ((TextView) findViewById(R.id.start_time)).getText().toString());
        params.put("endtime", ((TextView) findViewById(R.id.end_time)).getText().toString());
        params.put("qjtype", ((TextView) findViewById(R.id.qjtype)).getText().toString());

        okhttp3net.getInstance().get("/index/addshenqing", params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String dataString) {
                mres_bean my_res_bean = new Gson().fromJson(dataString, mres_bean.class);
                String returncode = my_res_bean.getReturncode();
                // Only returncode 000000 counts as success; any other code leaves the screen open
                // with no message.
                if (returncode.equals("000000")) {
                    mmdialog.showSuccess("提交成功");
                    // The 1.5 second delay lets the success message be seen before the screen
                    // closes. The plain String event lets other subscribers react to the finished
                    // submission, and it is posted before finish so it goes out while this
                    // activity still exists.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post("shenqing_qingjia_mseggsucce");
                            finish();
                        }
                    }, 1500);
                }
            }

            @Override
            public void onError(String result) {
                print.all(result);
            }
        });
    }

}
