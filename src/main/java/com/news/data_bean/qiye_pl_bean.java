/*
 * Holds a company's parsed reviews together with three review counts and the ispinglun flag. Each
 * review has a username, a title, its content and a pingfen value. The class has getters only.
 */
package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/companypllist: a company's reviews, their counts, and whether the user
 * may still review it (ispinglun "1") or not ("0").
 */
public class qiye_pl_bean extends c_bean {
    /**
     * The three counts come from the server as separate ints, and nothing here checks that
     * goodcount plus badcount equals allcount.
     */
    private int allcount;
    private int goodcount;
    private int badcount;
    /**
     * A String, so callers compare it with "1" or "0" rather than treating it as a boolean.
     */
    private String ispinglun;
    private List<DatalistBean> datalist;

    public int getAllcount() {
        return allcount;
    }

    public int getGoodcount() {
        return goodcount;
    }

    public int getBadcount() {
        return badcount;
    }

    public String getIspinglun() {
        return ispinglun;
    }

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    public static class DatalistBean {
        private String username;
        private String title;
        private String content;
        /**
         * Kept as a String exactly as sent, so it must be parsed before any arithmetic.
         */
        private String pingfen;

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPingfen() {
            return pingfen;
        }
    }
}
