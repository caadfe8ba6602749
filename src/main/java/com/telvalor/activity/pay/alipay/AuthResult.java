/*
 * Parses the synchronous Alipay authorization result map into three strings read through getters.
 * The constructor does all the work: it copies resultStatus as given and scans the result string
 * for result_code and auth_code. Any value it does not find stays null.
 */
package com.telvalor.activity.pay.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的同步返回：resultStatus，以及 result 中 key="value" 以 & 连接的各项里的 result_code、auth_code
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * removeBrackets 为 true 时去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Each item is split on its first '=' only, so a value may itself contain '='. Items with
        // no '=' are skipped, and a repeated key keeps its last value. Example:
        // result_code="200"&auth_code="xy" with removeBrackets true gives 200 and xy.
        for (String item : result.split("&")) {
            int eq = item.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = item.substring(0, eq);
            String value = item.substring(eq + 1);
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
