/*
 * Stand-in for the WeChat open SDK's factory (a billing service that cannot work here): the
 * handle it makes accepts registerApp and sendReq and never delivers a payment result, so every
 * payment stays unpaid. The last request sent is kept for a test to read (lastRequestForTest).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {

    private static volatile PayReq lastRequest;

    private WXAPIFactory() {
    }

    /** For tests only: the last payment request the app sent, or null. */
    public static PayReq lastRequestForTest() {
        return lastRequest;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq request) {
                // Always true, and it only keeps the request; the real SDK's handle checks it and
                // passes it to WeChat.
                lastRequest = request;
                return true;
            }
        };
    }
}
