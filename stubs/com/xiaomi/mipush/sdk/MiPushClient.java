// Stand-in for Xiaomi push (no push server): registration does nothing.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
	public static void registerPush(Context context, String appId, String appKey) {
	}
}
