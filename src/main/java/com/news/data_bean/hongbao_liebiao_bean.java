package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/hongbaolist: one page of the red envelopes the user sent or received.
 */
public class hongbao_liebiao_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String create_date;
        /** Signed from the user's side: "-20.00" sent, "+20.00" received. */
        private String price;

        public String getCreate_date() {
            return create_date;
        }

        /**
         * Returned with its sign, so parsing "-20.00" as a number gives a negative amount for an
         * envelope sent.
         */
        public String getPrice() {
            return price;
        }
    }
}
