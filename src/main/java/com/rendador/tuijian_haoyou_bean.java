package com.rendador;

import java.util.List;

/**
 * Server answer with recommended users (/index/tjfriendlist).
 */
public class tuijian_haoyou_bean extends c_bean {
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
