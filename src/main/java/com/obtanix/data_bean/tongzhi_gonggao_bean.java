/*
 * Holds one parsed page of notices, each with an id, a title and a creation date, read through
 * getters only.
 */
package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Answer of /index/noticelist: one page of the company's notices.
 */
public class tongzhi_gonggao_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /**
         * Passed as details_id when a notice row is tapped, so the details screen can fetch that
         * notice.
         */
        private String id;
        private String title;
        private String createdate;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
