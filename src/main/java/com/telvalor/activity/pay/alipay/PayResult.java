/*
 * Holds the two values read from the Alipay pay result map. A null map leaves both null, and so
 * does any missing key.
 */
package com.telvalor.activity.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付的同步返回：resultStatus（"9000" 为支付成功）、result（要交给服务端验证的内容）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
