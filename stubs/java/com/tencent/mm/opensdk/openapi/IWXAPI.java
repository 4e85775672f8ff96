/*
 * Stand-in for the WeChat open SDK's API handle (a billing service that cannot work here): it
 * accepts the app id and the payment request, and no payment result ever arrives.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq request);
}
