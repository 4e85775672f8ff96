package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Answer of /index/shenqingdetail: one leave or resignation application and the company's reply.
 */
public class shenqing_details_bean extends c_bean {
    /**
     * The company's reply. content holds the applicant's own text.
     */
    private String recontent;
    private String createdate;
    private String content;

    public String getRecontent() {
        return recontent;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getContent() {
        return content;
    }
}
