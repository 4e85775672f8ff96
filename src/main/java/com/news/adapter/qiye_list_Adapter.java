/*
 * Lists companies with name, detail, a city-and-address line and the first picture of their index
 * image list. Tapping a row opens my_common_tab with the company id under "companyid".
 */
package com.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.adapter.BaseAdapter;
import com.bumptech.glide.Glide;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.zhiwei_list_bean;
import com.news.gongsi_home.my_common_tab;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

import rennevia.myConfig.myfunction;

public class qiye_list_Adapter<T> extends BaseAdapter<T> {


    public qiye_list_Adapter(Context context) {
        super(context,R.layout.qiye_list_item_xx);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final zhiwei_list_bean.DatalistBean oneData=(zhiwei_list_bean.DatalistBean)getData(position);

        // City and address are joined with no separator: city "Shenzhen" and address "Nanshan Rd"
        // show as "ShenzhenNanshan Rd".
        helper.setText(R.id.title,oneData.getName())
                .setText(R.id.info,oneData.getDetail())
                .setText(R.id.address,oneData.getCity()+oneData.getAdress());

        // Any failure, such as an empty image list, clears the image view, so a recycled row does
        // not keep the previous company's picture.
        ImageView img=null;
        try {
            img = helper.getView(R.id.img);
            // Only the first index image is shown; the other images in the list are ignored.
            Glide.with(context).load(oneData.getIndeximagelist().get(0).getFilepath()).apply(myfunction.get_glide4_config_hu()).into( img);
        }catch (Exception e){
            img.setImageDrawable(null);
        }


        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is put in the intent; the name, detail and address shown here are
                // not passed.
                Intent intent=new Intent(context,my_common_tab.class);
                intent.putExtra("companyid",oneData.getId());
                context.startActivity(intent);



            }
        });
    }
}
