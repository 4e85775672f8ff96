package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * The emoji list (/msg/bqlist): each emoji's id, sent as a message, and its picture.
 */
public class biaoqing_bean extends c_bean {
    private List<FilelistBean> filelist;

    public List<FilelistBean> getFilelist() {
        return filelist;
    }

    public static class FilelistBean {
        /**
         * bqid is what a message carries. filepath is only for showing the picture.
         */
        private String bqid;
        private String filepath;

        public String getBqid() {
            return bqid;
        }

        public String getFilepath() {
            return filepath;
        }
    }
}
