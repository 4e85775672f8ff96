/*
 * Holds a parsed list of companies. Each entry has an id, a name, a detail text, a city, an adress
 * and a list of picture entries, each of which wraps one filepath. The class has getters only.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer listing companies (/index/classifycompanylist): id, name, detail, where it is and
 * its list pictures.
 */
public class zhiwei_list_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * wode_pinglun_list_bean.DatalistBean extends this class, so renaming or removing a field here
     * also changes what that answer parses into.
     */
    public static class DatalistBean {
        private String id;
        private String name;
        private String detail;
        private String city;
        private String adress;
        /**
         * Each element wraps one filepath, so a picture path is read as
         * getIndeximagelist().get(i).getFilepath().
         */
        private List<IndeximagelistBean> indeximagelist;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }

        public String getCity() {
            return city;
        }

        public String getAdress() {
            return adress;
        }

        public List<IndeximagelistBean> getIndeximagelist() {
            return indeximagelist;
        }

        public static class IndeximagelistBean {
            private String filepath;

            public String getFilepath() {
                return filepath;
            }
        }
    }
}
