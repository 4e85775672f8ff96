package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/mychilduserlist: one page of the users I invited.
 */
public class wode_yaoqing_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String name;
        /**
         * Kept as a string and never parsed, so leading zeros and plus signs survive.
         */
        private String phonenumber;

        public String getName() {
            return name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }
    }
}
