package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Server answer of /index/queryyue: the change balance.
 */
public class yueee_bean extends c_bean {
    /**
     * The balance stays as the server's text, so callers parse it themselves.
     */
    private String yue;

    public String getYue() {
        return yue;
    }
}
