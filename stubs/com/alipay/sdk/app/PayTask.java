// Stand-in for Alipay (payment not reachable): every payment answers unpaid (resultStatus 6002, network error).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public Map<String, String> payV2(String orderInfo, boolean showLoading) {
		Map<String, String> result = new HashMap<>();
		result.put("resultStatus", "6002");
		result.put("result", "");
		result.put("memo", "网络连接出错");
		return result;
	}
}
