package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Answer of /index/dakalist: one page of my clock-ins in the month asked for.
 */
public class daka_jilulisttttt_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /** 1 = 上班, 2 = 下班. */
        private String type;
        private String detail;
        /**
         * The creation time as the server formats it. The adapter shows it unchanged.
         */
        private String createdate;

        public String getType() {
            return type;
        }

        public String getDetail() {
            return detail;
        }

        public String getCreatedate() {
            return createdate;
        }
    }
}
