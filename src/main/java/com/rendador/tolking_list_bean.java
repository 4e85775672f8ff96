/*
 * Gson target that adds to c_bean's status a datalist of conversation rows, each with id, name,
 * touxiang and content strings read only through getters.
 */
package com.rendador;

import java.util.List;

/**
 * Server answer with my conversations (/index/talkinglist): the other user and the last message.
 */
public class tolking_list_bean extends c_bean {
    /**
     * Null, not empty, when the answer has no datalist key.
     */
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String id;
        private String name;
        private String touxiang;
        /**
         * Holds the row's last message text.
         */
        private String content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTouxiang() {
            return touxiang;
        }

        public String getContent() {
            return content;
        }
    }
}
