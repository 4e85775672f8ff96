package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/lingqianlist (and the salary list): one page of balance records.
 */
public class lingqian_beann extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /** "1" income, anything else outgo. */
        private String type;
        /**
         * The amount is a string. Read type for the direction and operattype for the kind of
         * movement.
         */
        private String money;
        /** 1 top-up, 2 red envelope in, 3 salary in, 4 salary paid, 5 red envelope out, 6 withdrawal, 7 VIP. */
        private String operattype;
        private String create_date;

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getOperattype() {
            return operattype;
        }

        public String getCreate_date() {
            return create_date;
        }
    }
}
