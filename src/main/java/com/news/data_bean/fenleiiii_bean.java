/*
 * Holds the parsed position-type list. Each entry has an id, a name and a click flag, and click is
 * the only field the device changes after parsing.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/zptypelist: the position types; click marks the one shown.
 */
public class fenleiiii_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        /**
         * A primitive boolean, so it starts false until the answer or setClick sets it.
         */
        private boolean click;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
