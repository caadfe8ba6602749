// Stand-in for Umeng analytics: the channel named by the manifest's UMENG_CHANNEL meta-data.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AnalyticsConfig {
	public static String getChannel(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Object channel = info.metaData == null ? null : info.metaData.get("UMENG_CHANNEL");
			return channel == null ? null : channel.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
