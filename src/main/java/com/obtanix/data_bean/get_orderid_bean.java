package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Server answer of /interfaces/chongzhiwx: the id of the top-up order it made.
 */
public class get_orderid_bean extends c_bean {
    /**
     * The top-up order's id, kept as a string from the server.
     */
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
