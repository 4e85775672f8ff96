package com.rendador;

import java.util.List;

/**
 * Server answer with the companies I talk with (/index/talkinglistcompany) and the last message.
 */
public class company_list_bean extends c_bean {
    /**
     * This is null when the answer has no datalist key.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        /**
         * content is the last message exchanged with the company named by id and name.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
