/*
 * Holds one parsed page of applications, each with an id, a reason in content, start and end
 * times, and a creation date, all as Strings. The class has getters only.
 */
package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Answer of /index/shenqinglist: one page of my leave (type 1) or resignation (type 2)
 * applications.
 */
public class qingjia_lizhi_shenqing_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /**
         * Sent to the details screen as details_id when the row is tapped.
         */
        private String id;
        private String content;
        private String starttime;
        /**
         * May be null or empty, and the list row then shows starttime alone.
         */
        private String endtime;
        private String createdate;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
