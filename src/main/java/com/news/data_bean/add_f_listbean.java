/*
 * Gson model of a friend-request list. Besides the c_bean fields it has datalist, and each entry
 * holds the request's appid along with the sender's name, phone number and touxiang.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Friend requests sent to the user (/index/appfriendlist): appid is the request answered through
 * /index/appfriend.
 */
public class add_f_listbean extends c_bean {
    /**
     * Stays null when the answer has no datalist key, because Gson leaves absent fields unset.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String appid;
        private String name;
        private String phonenumber;
        private String touxiang;

        public String getAppid() {
            return appid;
        }

        public String getName() {
            return name;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }
}
