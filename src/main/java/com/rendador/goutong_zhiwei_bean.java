/*
 * Gson target that adds to c_bean's status a datalist. Each entry nests two objects, companyinfo
 * and zpinfo, both read into the shared NameBean type.
 */
package com.rendador;

import java.util.List;

/**
 * Server answer with my positions of one querytype (/index/zhiweilist): each with its company.
 */
public class goutong_zhiwei_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private NameBean companyinfo;
        private NameBean zpinfo;

        public NameBean getCompanyinfo() {
            return companyinfo;
        }

        public NameBean getZpinfo() {
            return zpinfo;
        }
    }

    /**
     * Used for both nested objects, so each keeps only id and name; any other keys in that JSON
     * are dropped.
     */
    public static class NameBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
