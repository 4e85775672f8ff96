/*
 * Holds the payment request fields taken from weixin_pay_info_bean's paymsg, all as Strings. It
 * has no constructor arguments and no setters, so the values come only from parsing and are not
 * changed on the device.
 */
package com.obtanix.data_bean;

/**
 * The WeChat Pay request fields inside weixin_pay_info_bean's paymsg.
 */
public class weixinpay_bean {
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;
    /**
     * Named packages here, so a parser must map the request's package value onto this field.
     */
    private String packages;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPackages() {
        return packages;
    }

    public String getSign() {
        return sign;
    }
}
