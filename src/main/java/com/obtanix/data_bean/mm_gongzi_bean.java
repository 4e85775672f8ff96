package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Server answer of /index/xinzilist: the salary not yet moved into change.
 */
public class mm_gongzi_bean extends c_bean {
    /**
     * The total is a string, so parse it before any arithmetic.
     */
    private String allmoney;

    public String getAllmoney() {
        return allmoney;
    }
}
