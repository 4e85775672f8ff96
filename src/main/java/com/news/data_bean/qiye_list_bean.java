/*
 * Holds one parsed page of a company's positions of one type. Each entry has an id, a name and the
 * minxinzi, maxxinzi and maxcount values, all kept as Strings. The class has getters only, so
 * entries are read and never changed on the device.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/companyzplist: a company's positions of one type.
 */
public class qiye_list_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        private String minxinzi;
        /**
         * A String as sent, so it must be parsed before any numeric comparison with minxinzi.
         */
        private String maxxinzi;
        private String maxcount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMinxinzi() {
            return minxinzi;
        }

        public String getMaxxinzi() {
            return maxxinzi;
        }

        public String getMaxcount() {
            return maxcount;
        }
    }
}
