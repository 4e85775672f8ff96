package com.news.data_bean;

import com.rendador.c_bean;

import java.util.List;

/**
 * Server answer of the Retrofit goods list that yaoqingshiyong pages through.
 */
public class yaoqingshiyong_bean extends c_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declares no fields, so parsing keeps each item but none of its values.
     */
    public static class DataBean {
    }
}
