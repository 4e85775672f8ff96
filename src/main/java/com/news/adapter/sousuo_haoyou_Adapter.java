/*
 * Binds user search results into activity_sousuo_haoyou_item rows, each showing a name and avatar
 * and carrying a button that sends a friend request. HelperBindData fills one row from the
 * DatalistBean at its position and wires the add button to add_frind. add_frind sends the row's id
 * to /index/addfriend and reports the server's answer through mmdialog.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.rendador.c_bean;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.sousuo_haoyou_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class sousuo_haoyou_Adapter<T> extends BaseAdapter<T> {

    public sousuo_haoyou_Adapter(Context context){
        super(context, R.layout.activity_sousuo_haoyou_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        // The list must hold sousuo_haoyou_bean.DatalistBean objects, or this cast throws
        // ClassCastException. The item parameter is not read.
        final sousuo_haoyou_bean.DatalistBean oneData = (sousuo_haoyou_bean.DatalistBean) getData(position);

        holder.setText(R.id.nickname, oneData.getName());

        // 设置glide圆角图片
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // An empty avatar path falls back to the bundled face222 image. Any other value is loaded
        // as a remote path with the get_glide4_config_yuan config.
        if(oneData.getTouxiang().isEmpty()){
            Glide.with(context).load(R.mipmap.face222).into(imageView);
        }else{
            Glide.with(context).load(oneData.getTouxiang()).apply(myfunction.get_glide4_config_yuan()).into(imageView);
        }

        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // 添加好友
        holder.setOnClickListener(R.id.add_haoyou, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add_frind(oneData.getId());
            }
        });
    }

    // 好友添加
    public void add_frind(String userid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userid);
        okhttp3net.getInstance().get("/index/addfriend", params, new okhttp3net.HttpCallBack() {

                    @Override
                    public void onSusscess(String result) {
                        c_bean bean= new Gson().fromJson(result, c_bean.class);
                        // Only return code "000000" counts as success. Any other code shows the
                        // server's errormsg in an error dialog.
                        if(bean.getReturncode().equals("000000")){
                            mmdialog.showSuccess("添加成功");
                        }else{
                            mmdialog.showError(bean.getErrormsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A network failure is only logged, and the user sees no dialog.
                        print.all(error);
                    }
                }
        );
    }
}
