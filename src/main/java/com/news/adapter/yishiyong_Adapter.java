/*
 * Binds yitouzhiwei_bean.DatalistBean records into activity_yi_hsiyong_item rows with the
 * posting's name, speed, head counts, salary range and the company's first image. Each row has a
 * remove button. After the user confirms, the adapter asks /index/deletezhiwei to delete the
 * posting and drops the row from its own list at once, without waiting for the reply. The delete
 * request is built from the record's querytype and zpinfo's deleteid.
 */
package com.news.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.c_bean;
import com.news.data_bean.yitouzhiwei_bean;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class yishiyong_Adapter<T> extends BaseAdapter<T> {

    public yishiyong_Adapter(Context context){
        super(context, R.layout.activity_yi_hsiyong_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final yitouzhiwei_bean.DatalistBean oneData = (yitouzhiwei_bean.DatalistBean) getData(position);

        // Every text field reads zpinfo, so zpinfo must be non-null. The salary shows as min-max,
        // so 3000 and 5000 give "3000-5000".
        holder.setText(R.id.title, oneData.getZpinfo().getName())
                .setText(R.id.zptyoeee, "招聘速度："+oneData.getZpinfo().getZptype())
                .setText(R.id.zpinfo, "总招聘人数："+oneData.getZpinfo().getMaxcount() + "    已招聘人数："+ oneData.getZpinfo().getFinishcount())
                .setText(R.id.gongzi, oneData.getZpinfo().getMinxinzi()+"-"+oneData.getZpinfo().getMaxxinzi());


        // 设置glide圆角图片
        ImageView imageView = (ImageView) holder.getView(R.id.img);
        // This needs a companyinfo with at least one indeximagelist entry. The first filepath is
        // loaded with the get_glide4_config_fang config.
        Glide.with(context).load(oneData.getCompanyinfo().getIndeximagelist().get(0).getFilepath())
        .apply(myfunction.get_glide4_config_fang()).into(imageView);


        holder.setOnClickListener(R.id.removeeeeeea, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button labelled "确定" confirms the removal.
                PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // The request is sent first, and then the row is removed by the position
                        // captured at bind time. notifyDataSetChanged rebinds every row, so the
                        // remaining listeners capture their new positions.
                        get_okhttp3_data_removeeeee(oneData);
                        getList().remove(position);
                        notifyDataSetChanged();
                    }
                });
                ok.setDelyClick(true);
                // The cancel button carries no listener, so only the confirm button removes the
                // row.
                mmdialog.showWarnAlert("你确定要移除吗?", new PromptButton("取消", null), ok);
            }
        });


        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

           }
        });
    }

    // 移除招聘职位
    public void get_okhttp3_data_removeeeee(yitouzhiwei_bean.DatalistBean dlistBean) {
        HashMap<String, Object> params = new HashMap<>();
        // deletetype takes the record's querytype and deleteid takes the posting's deleteid, and
        // both are sent as GET parameters.
        params.put("deletetype", dlistBean.getQuerytype());
        params.put("deleteid", dlistBean.getZpinfo().getDeleteid());
        okhttp3net.getInstance().get("/index/deletezhiwei", params, new okhttp3net.HttpCallBack() {

                    @Override
                    public void onSusscess(String result) {
                        // The reply is logged; a refused delete shows the server's message.
                        print.string("result="+result);
                        c_bean bean= new Gson().fromJson(result, c_bean.class);
                        if(!bean.getReturncode().equals("000000")){
                            mmdialog.showError(bean.getErrormsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On a network failure the user sees a removal-failed error, even though
                        // the row has already been removed from the local list.
                        print.all(error);
                        mmdialog.showError("移除失败");
                    }
                }
        );
    }
}
