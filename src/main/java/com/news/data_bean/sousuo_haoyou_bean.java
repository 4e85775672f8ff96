package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Users found by /index/searchfriend: each with the id a friend request is sent to.
 */
public class sousuo_haoyou_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /**
         * The id a friend request is sent to, kept as a string from the server.
         */
        private String id;
        private String name;
        private String touxiang;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }
}
