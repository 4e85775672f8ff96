/*
 * Shows job search results with the position name and the company's detail, province-and-address
 * line and first index image. A tap opens zhiwei_details with the job id under "zp_id".
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.sousuo_bean;
import com.news.zhiwei_details;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class sousuo_Adapter<T> extends BaseAdapter<T> {

    public sousuo_Adapter(Context context) {
        super(context,R.layout.activity_sousuo_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final sousuo_bean.DatalistBean oneData=(sousuo_bean.DatalistBean)getData(position);

        // Province and address are joined with no separator: "Guangdong" and "Tianhe Rd" show as
        // "GuangdongTianhe Rd".
        helper.setText(R.id.title,oneData.getZhiweie())
                .setText(R.id.info,oneData.getCompany().getDetail())
                .setText(R.id.address, oneData.getCompany().getProvance()+oneData.getCompany().getAdress() );

        ImageView img=null;
        // A missing company, empty image list or null path clears the image, so a recycled row
        // does not keep the previous one.
        try {
            img = helper.getView(R.id.img);
            // Only the first company image is shown; the rest of the list is ignored.
            Glide.with(context).load(oneData.getCompany().getIndeximagelist().get(0).getFilepath()).apply(myfunction.get_glide4_config_hu()).into( img);
        }catch (Exception e){
            img.setImageDrawable(null);
        }

        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the job id is put in the intent; the company data shown in this row is not
                // passed.
                Intent intent=new Intent(context, zhiwei_details.class);
                intent.putExtra("zp_id",oneData.getId());
                context.startActivity(intent);
            }
        });
    }
}
