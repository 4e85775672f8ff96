/*
 * Stand-in for the Alipay SDK's PayTask (a billing service that cannot work here): payV2 answers
 * the result map of an unpaid payment, resultStatus "6001" (cancelled by the user), never a
 * success. setResultForTest lets a test's own call set another answer; no app code calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, where the SDK blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /** For tests only: the map payV2 answers from now on; null restores the unpaid answer. */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
