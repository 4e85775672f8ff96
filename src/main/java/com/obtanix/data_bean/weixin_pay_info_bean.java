package com.obtanix.data_bean;

import com.rendador.c_bean;

/**
 * Server answer of /interfaces/getwxpay: the signed WeChat Pay request as a JSON string.
 */
public class weixin_pay_info_bean extends c_bean {
    /**
     * A JSON string, not an object. Parse it into weixinpay_bean.
     */
    private String paymsg;

    public String getPaymsg() {
        return paymsg;
    }
}
