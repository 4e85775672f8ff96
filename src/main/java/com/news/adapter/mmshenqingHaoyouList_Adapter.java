/*
 * Lists pending friend requests with name, phone and avatar, and each row has accept and reject
 * buttons. Each button first asks for confirmation through mmdialog. get_okhttp3_data_shenqing
 * then sends the request's appid to /index/appfriend with type "1" to accept or "2" to reject. On
 * the success code it waits 1.5 seconds and posts a String event on the default EventBus so a
 * subscriber can reload the list; otherwise it shows the server's error message.
 */
package com.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.add_f_listbean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import org.greenrobot.eventbus.EventBus;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class mmshenqingHaoyouList_Adapter<T> extends BaseAdapter<T> {


    public mmshenqingHaoyouList_Adapter(Context context) {
        super(context, R.layout.activity_mmshenqing_haoyou_list_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final add_f_listbean.DatalistBean oneData = (add_f_listbean.DatalistBean) getData(position);

        helper.setText(R.id.nickname, oneData.getName())
                .setText(R.id.tell, oneData.getPhonenumber());


        ImageView imgv = helper.getView(R.id.img);
        // An empty avatar falls back to face222, loaded without the round Glide config used for
        // real avatars; a null avatar throws on isEmpty.
        if (oneData.getTouxiang().isEmpty()) {
            Glide.with(context).load(R.mipmap.face222).into(imgv);
        } else {
            Glide.with(context).load(oneData.getTouxiang()).apply(myfunction.get_glide4_config_yuan()).into(imgv);
        }

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setOnClickListener(R.id.hy_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // oneData is captured at bind time, and each rebind installs new
                        // listeners, so the request always carries the appid of the entry this row
                        // currently shows.
                        get_okhttp3_data_shenqing(oneData.getAppid(), "1");
                    }
                });
                ok.setDelyClick(true);
                // The cancel button gets a null listener, so choosing it sends no request.
                mmdialog.showWarnAlert("你确定同意吗?", new PromptButton("取消", null), ok);

            }
        }).setOnClickListener(R.id.hy_not, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // "2" marks a rejection; it is otherwise the same call as the accept path.
                        get_okhttp3_data_shenqing(oneData.getAppid(), "2");
                    }
                });
                ok.setDelyClick(true);
                mmdialog.showWarnAlert("你确定拒绝吗?", new PromptButton("取消", null), ok);
            }
        });

    }

    /**
     * No local data changes here; the outcome is seen only through the EventBus refresh event or
     * the error dialog.
     */
    public void get_okhttp3_data_shenqing(String appid,String type) {
        String model = "/index/appfriend";
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("appid", appid);
        params.put("type", type);
        okhttp3net.getInstance().get(model, params, new okhttp3net.HttpCallBack() {
            @Override
            public void onSusscess(String data) {
                c_bean bean = new Gson().fromJson(data, c_bean.class);
                // Only a returncode of exactly "000000" counts as success; any other value shows
                // errormsg, and a null returncode throws.
                if (bean.getReturncode().equals("000000")) {
                    // The refresh event is posted 1500 ms after success; it is a plain String, so
                    // any subscriber taking String events receives it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            EventBus.getDefault().post("审核好友申请，，刷新列表....");
                        }
                    }, 1500);

                } else {
                    mmdialog.showError(bean.getErrormsg());
                }
            }

            @Override
            public void onError(String e) {
                // Network failures are only logged: no dialog is shown and the list is not
                // refreshed.
                print.all(e);
            }
        });
    }
}
