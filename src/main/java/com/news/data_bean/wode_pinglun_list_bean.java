package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of /index/mypingjialist and /index/receivepingjialist: one row per review, with the
 * reviewed company's id, name, address and pictures and the review's text as detail.
 */
public class wode_pinglun_list_bean extends c_bean {
    private List<DatalistBean> datalist;

    public List<DatalistBean> getDatalist() {
        return datalist;
    }

    /**
     * Reuses the company row's fields. The review's text arrives in detail, not in a field of its
     * own.
     */
    public static class DatalistBean extends zhiwei_list_bean.DatalistBean {
    }
}
