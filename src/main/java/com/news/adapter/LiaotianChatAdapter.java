/*
 * Binds chat messages into a list with two row layouts: a delegate picks the right-hand layout
 * when isend is "1" and the left-hand one otherwise, and convert then fills whichever row was
 * inflated. Message type "1" shows the content as text. Any other type loads the content as an
 * image URL, sized 25dp for type "2" and 100dp for the rest. Every row also loads the sender's
 * avatar, and a tap on a type "3" message opens the picture viewer.
 */
package com.news.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.mmApplication;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mczpappkk.m3k_dd_4k.R;
import com.news.data_bean.liaotian_beann;
import com.obtanix.show_chat_picc;

import rennevia.myConfig.myfunction;
import rennevia.myTools.print;

public class LiaotianChatAdapter extends BaseQuickAdapter<liaotian_beann.DatalistBean, BaseViewHolder>{
    /**
     * View-type keys: the delegate must return one of these values so the adapter can find a
     * registered layout for the row.
     */
    public static final int type_left = 1;
    public static final int type_right = 0;

    public LiaotianChatAdapter() {
        // Passing null starts the adapter with an empty list; messages are supplied later through
        // the base adapter's data methods.
        super(null);
//        下面部分就是关键点了，通过写条件选择
        setMultiTypeDelegate(new MultiTypeDelegate<liaotian_beann.DatalistBean>() {
            @Override
            protected int getItemType(liaotian_beann.DatalistBean oneData) {
                // Any isend other than "1", such as "0" or "", falls to the left layout; equals is
                // called on getIsend, so a null isend throws.
                if (oneData.getIsend().equals("1")) {
                    return type_right;
                } else {
                    return type_left;
                }
            }
        });
        // Both keys are registered here in the constructor, before any row is created, so each
        // type returned above has a layout to inflate.
        getMultiTypeDelegate()
                .registerItemType(type_right, R.layout.mmmliaotian_item_right)
                .registerItemType(type_left, R.layout.mmmliaotian_item_left);


    }

    @Override
    protected void convert(BaseViewHolder helper, final liaotian_beann.DatalistBean oneData) {
//        根据需求选择显示
        if (oneData.getMsgtype().equals("1")) {
            helper.setText(R.id.info, oneData.getContent());
            helper.setGone(R.id.info,true);
            helper.setGone(R.id.info_pic_x,false);
        }else{
            ImageView img_pic_x = helper.getView(R.id.info_pic_x);
            // For non-text messages the content field holds the image URL.
            Glide.with(mmApplication.getInstance()).load(oneData.getContent()).apply(myfunction.get_glide4_config_hu()).into(img_pic_x);
            if (oneData.getMsgtype().equals("2")){
                // Size is set on every bind so a recycled row is resized: a type "2" row becomes
                // 25dp square, and a later type "3" bind in the same row sets it back to 100dp.
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) img_pic_x.getLayoutParams();
                linearParams.height= myfunction.dip2px(mmApplication.getInstance(),25);
                linearParams.width= myfunction.dip2px(mmApplication.getInstance(),25);
                img_pic_x.setLayoutParams(linearParams);
            }else{
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) img_pic_x.getLayoutParams();
                linearParams.height= myfunction.dip2px(mmApplication.getInstance(),100);
                linearParams.width= myfunction.dip2px(mmApplication.getInstance(),100);
                img_pic_x.setLayoutParams(linearParams);
            }
            helper.setGone(R.id.info,false);
            helper.setGone(R.id.info_pic_x,true);
        }

        ImageView img = helper.getView(R.id.face);
        String face=oneData.getSender().getTouxiang();
        if (!face.contains("null") && !face.isEmpty()) {
            Glide.with(mmApplication.getInstance()).load(face).apply(myfunction.get_glide4_config_yuan()).into(img);
        } else {
            Glide.with(mmApplication.getInstance()).load(R.mipmap.face222).apply(myfunction.get_glide4_config_yuan()).into(img);
        }

        helper.getItemViewType();
        helper.setOnClickListener(R.id.click_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print.string(oneData.getContent());
                // Only type "3" messages open show_chat_picc, which receives the URL under
                // "pic_url"; other types only log their content.
                if (oneData.getMsgtype().equals("3")) {
                    Intent intent = new Intent(mContext, show_chat_picc.class);
                    intent.putExtra("pic_url", oneData.getContent());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
