/*
 * Binds yitouzhiwei_bean.DatalistBean records into activity_yitouzhiwei_item rows with the
 * posting's name, head counts, salary range and the company's first image, and handles two actions
 * per row. The remove button asks for confirmation, then sends the record's querytype and the
 * posting's deleteid to /index/deletezhiwei. It drops the row locally without waiting for the
 * reply. Tapping a row opens one of two detail screens, chosen by querytype: interview records go
 * to mianshi_detailss and all others go to zhiwei_details.
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mczpappkk.m3k_dd_4k.R;
import com.rendador.c_bean;
import com.news.data_bean.yitouzhiwei_bean;
import com.news.zhiwei_details;
import com.obtanix.mianshi_detailss;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import java.util.HashMap;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;
import rennevia.okhttp3net.okhttp3net;

public class yitouzhiwei_Adapter<T> extends BaseAdapter<T> {

    public yitouzhiwei_Adapter(Context context){
        super(context, R.layout.activity_yitouzhiwei_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder holder, int position, T item) {
        final yitouzhiwei_bean.DatalistBean oneData = (yitouzhiwei_bean.DatalistBean) getData(position);
        // Every record needs a non-null zpinfo. A maxcount of 10 and a finishcount of 3 render as
        // the two labelled counts, separated by four spaces.
        holder.setText(R.id.title, oneData.getZpinfo().getName())
            .setText(R.id.zpinfo, "总招聘人数："+oneData.getZpinfo().getMaxcount() + "    已招聘人数："+ oneData.getZpinfo().getFinishcount())
            .setText(R.id.gongzi, oneData.getZpinfo().getMinxinzi()+"-"+oneData.getZpinfo().getMaxxinzi());

        // 设置glide圆角图片
        try {
            // A missing companyinfo, a null or empty image list, or any other failure is caught
            // and the image is cleared, so a recycled row does not keep the previous row's
            // picture.
            ImageView imageView = (ImageView) holder.getView(R.id.img);
            Glide.with(context).load(oneData.getCompanyinfo().getIndeximagelist().get(0).
                    getFilepath()).apply(myfunction.get_glide4_config_fang()).into(imageView);
        } catch (Exception e) {
            ((ImageView) holder.getView(R.id.img)).setImageDrawable(null);
        }
        holder.setOnClickListener(R.id.removeeeeeea, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptButton ok = new PromptButton("确定", new PromptButtonListener() {
                    @Override
                    public void onClick(PromptButton button) {
                        // The delete request goes out before the row is removed by its bind-time
                        // position. notifyDataSetChanged then rebinds all rows, so each listener
                        // gets its current position.
                        get_okhttp3_data_removeeeee(oneData);
                        getList().remove(position);
                        notifyDataSetChanged();
                    }
                });
                ok.setDelyClick(true);
                mmdialog.showWarnAlert("你确定要移除吗?", new PromptButton("取消", null), ok);
            }
        });

        // item的点击
        holder.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // querytype is compared as a string. "4" sends the interview info object itself to
                // mianshi_detailss, and any other value passes the posting id and querytype to
                // zhiwei_details.
                if(oneData.getQuerytype().equals("4")){ // 面试的要求
                    Intent intent = new Intent(context, mianshi_detailss.class);
                    intent.putExtra("mianshi_bean",oneData.getMianshiinfo());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, zhiwei_details.class);
                    intent.putExtra("zp_id",oneData.getZpinfo().getId());
                    intent.putExtra("querytype",oneData.getQuerytype());
                    context.startActivity(intent);
                }
            }
        });
    }


    // 移除招聘职位
    public void get_okhttp3_data_removeeeee(yitouzhiwei_bean.DatalistBean dlistBean) {
        HashMap<String, Object> params = new HashMap<>();
        // The delete is keyed by the record's querytype plus zpinfo's deleteid, sent as GET
        // parameters.
        params.put("deletetype", dlistBean.getQuerytype());
        params.put("deleteid", dlistBean.getZpinfo().getDeleteid());
        okhttp3net.getInstance().get("/index/deletezhiwei", params, new okhttp3net.HttpCallBack() {

                    @Override
                    public void onSusscess(String result) {
                        // Logs the server reply. A failed delete still leaves the row removed
                        // locally, and shows the server's message.
                        print.string("result="+result);
                        c_bean bean= new Gson().fromJson(result, c_bean.class);
                        if(!bean.getReturncode().equals("000000")){
                            mmdialog.showError(bean.getErrormsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // On a network failure the user sees a removal-failed error, even though
                        // the row is already gone from the list.
                        print.all(error);
                        mmdialog.showError("移除失败");
                    }
                }
        );
    }

}
