/*
 * Gson target for one page of goods. It adds to c_bean's status fields a data list whose entries
 * carry id, title, price and img as strings, read only through getters.
 */
package com.rendador;

import java.util.List;

/** A page of goods from get_pinju_data_list. */
public class ProductListbean extends c_bean {
    /**
     * Null, not empty, when the answer has no data key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String price;
        private String img;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getImg() {
            return img;
        }
    }
}
