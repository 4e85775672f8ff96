/*
 * Gson model of a company's details. Besides the c_bean fields, datalist holds company entries.
 * Each entry has an id, name, adress, detail and jianjie, the tags, and three image lists that
 * share one element type holding only a file path. Gson fills the fields by reflection, and they
 * are read only through the getters.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Answer of /index/companydetail: the company asked for, as the one entry of datalist.
 */
public class company_details_bean extends c_bean {
    /**
     * Stays null when the answer has no datalist key; the getter returns this list itself.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        private String adress;
        private String detail;
        private String jianjie;
        /** Comma-separated tags. */
        private String targets;
        /**
         * All three image lists reuse BannerimagelistBean, because each element carries just a
         * file path.
         */
        private List<BannerimagelistBean> cardimage;
        private List<BannerimagelistBean> indeximagelist;
        private List<BannerimagelistBean> bannerimagelist;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAdress() {
            return adress;
        }

        public String getDetail() {
            return detail;
        }

        public String getJianjie() {
            return jianjie;
        }

        /**
         * Returns the tags as one string; a value of "a,b" must be split on commas to get two
         * tags.
         */
        public String getTargets() {
            return targets;
        }

        public List<BannerimagelistBean> getCardimage() {
            return cardimage;
        }

        public List<BannerimagelistBean> getIndeximagelist() {
            return indeximagelist;
        }

        public List<BannerimagelistBean> getBannerimagelist() {
            return bannerimagelist;
        }

        /** One stored image. */
        public static class BannerimagelistBean {
            /**
             * Gson leaves this null when the element has no filepath key.
             */
            private String filepath;

            public String getFilepath() {
                return filepath;
            }
        }
    }
}
