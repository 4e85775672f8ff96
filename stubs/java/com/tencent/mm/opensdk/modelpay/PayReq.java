/*
 * Stand-in for the WeChat open SDK's payment request (a billing service that cannot work here):
 * the fields the app fills from its server's signed order.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
