// Stand-in for Huawei push (no push server): no token is ever requested.
package com.huawei.android.pushagent;

import android.content.Context;

public class PushManager {
	public static void requestToken(Context context) {
	}
}
