package com.rendador;

import java.util.List;

/** Answer of /index/uploadfiles: the stored files, each with its id and URL. */
public class upload_picc_beann extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        /**
         * A picture tile keeps url as its title and fileid as its state.
         */
        private String fileid;
        private String url;

        public String getFileid() {
            return fileid;
        }

        public String getUrl() {
            return url;
        }
    }
}
