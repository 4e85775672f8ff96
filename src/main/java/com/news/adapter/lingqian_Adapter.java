/*
 * Shows wallet transactions. Each row has a date, the amount with "+" when type is "1" and "-"
 * otherwise, and a label chosen from operattype codes "1" to "7", with "--" for any other code.
 */
package com.news.adapter;

import android.content.Context;

import com.adapter.BaseAdapter;
import com.mczpappkk.m3k_dd_4k.R;
import com.obtanix.data_bean.lingqian_beann;
import com.zhouyou.recyclerview.adapter.HelperRecyclerViewHolder;

public class lingqian_Adapter<T> extends BaseAdapter<T> {

    public lingqian_Adapter(Context context) {
        super(context,R.layout.lingqian_item);
    }

    @Override
    protected void HelperBindData(HelperRecyclerViewHolder helper, int position, T item) {
        final lingqian_beann.DatalistBean oneData=(lingqian_beann.DatalistBean)getData(position);

        // Example: type "1" with money "50" shows "+50", and type "2" with the same money shows
        // "-50".
        String sign="-";
        if(oneData.getType().equals("1")){
            sign="+";
        }
        helper.setText(R.id.create_date,oneData.getCreate_date())
                .setText(R.id.price,sign+oneData.getMoney());

        // An unknown or empty operattype keeps "--"; a null operattype throws on equals.
        String ctitle2="--";
        String type=oneData.getOperattype();
        if(type.equals("1")){
            // Labels by code: 1 recharge, 2 red-packet income, 3 salary income, 4 salary paid out,
            // 5 red packet sent, 6 withdrawal, 7 membership purchase.
            ctitle2="充值";
        }else if(type.equals("2")){
            ctitle2="红包收入";
        }else if(type.equals("3")){
            ctitle2="工资收入";
        }else if(type.equals("4")){
            ctitle2="工资发放";
        }else if(type.equals("5")){
            ctitle2="红包发放";
        }else if(type.equals("6")){
            ctitle2="提现";
        }else if(type.equals("7")){
            ctitle2="购买会员";
        }

       helper.setText(R.id.ctitle,ctitle2);

    }
}
