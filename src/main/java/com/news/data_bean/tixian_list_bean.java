package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/querytixianlist: one page of the user's withdrawals.
 */
public class tixian_list_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /**
         * The amount withdrawn, kept as a string as the server sends it.
         */
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
