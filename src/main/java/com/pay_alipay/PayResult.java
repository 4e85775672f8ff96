package com.pay_alipay;

import java.util.Map;

/**
 * Alipay's payment answer (the result map of PayTask.payV2) read into its fields.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null rather than throwing.
        if (rawResult != null) {
            // The keys are named as Alipay names them. An absent key gives null.
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
