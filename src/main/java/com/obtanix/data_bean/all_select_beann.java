package com.obtanix.data_bean;

import com.rendador.c_bean;

import java.util.List;

/** Answer of /index/getdictdataall: every dictionary list, each under its dicttype. */
public class all_select_beann extends c_bean {
    private List<DictlistBean> dictlist;

    public List<DictlistBean> getDictlist() {
        return dictlist;
    }

    public static class DictlistBean {
        /**
         * The key a dictionary list is looked up by when its choices are needed.
         */
        private String dicttype;
        private List<DatalistBean> datalist;

        public String getDicttype() {
            return dicttype;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        /** One choice: the label shown and the value sent. */
        public static class DatalistBean {
            private String label;
            /**
             * This value is what a choice hands on to be sent, while label is what the user sees.
             * myselecte_fenlei_Adapter posts both.
             */
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
