/*
 * Holds one parsed page of goods from the data list. Each entry has an id, a name and an img
 * value, read through getters only.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/** A page of /siteApi/goodsList. */
public class test_news_list_bean extends c_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Kept as the String the server sent.
         */
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
