/*
 * Holds one user's parsed info in userinfo and a page of that user's posts in datalist. Each post
 * has content, a createTime, a list of picture URLs, and face and name fields. Only face and name
 * have setters, because they are filled from userinfo after parsing and are not read from each
 * post.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * One user's moments (/index/friendxqlist): the user's info and a page of posts, newest first.
 * Each post's face and name are filled in on the device from userinfo.
 */
public class quanli_list_bean extends c_bean {
    /**
     * One object shared by the whole page, and every post's face and name are copied from it.
     */
    private UserinfoBean userinfo;
    private List<DatalistBean> datalist;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class UserinfoBean {
        private String name;
        private String sex;
        private String phonenumber;
        private String touxiang;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getTouxiang() {
            return touxiang;
        }
    }

    public static class DatalistBean {
        private String content;
        /**
         * Kept as the String the server sent, with no parsing into a date here.
         */
        private String createTime;
        /** The pictures' URLs. */
        private List<String> imagelist;
        /**
         * Read face and name only after the copy from userinfo has run; before that they hold
         * whatever the answer carried, which may be nothing.
         */
        private String face;
        private String name;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * May hold no URLs at all, so callers should handle an empty list.
         */
        public List<String> getImagelist() {
            return imagelist;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
