/*
 * Gson target that adds a datalist of users, each with id, name, phonenumber and touxiang strings.
 * tuijian_haoyou_bean reuses this shape unchanged.
 */
package com.rendador;

import java.util.List;

/**
 * Server answer with my friends (/index/myfriendlist).
 */
public class my_haoyou_list_bean extends c_bean {
    /**
     * Null, not empty, when the answer lacks datalist, so readers should check before iterating.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        private String phonenumber;
        private String touxiang;

        public String getId() {
            return id;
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
