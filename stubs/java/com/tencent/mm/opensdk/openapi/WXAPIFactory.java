/*
 * Stand-in for the WeChat open SDK's factory (a billing service that cannot work here): the
 * handle it makes accepts registerApp and sendReq and never delivers a payment result, so every
 * payment stays unpaid.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq request) {
                return true;
            }
        };
    }
}
