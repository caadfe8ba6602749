// Stand-in for blankj utilcode (support-library versions not served): installed-app checks, launching and installing an APK.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;

public final class AppUtils {
	private AppUtils() {
	}

	public static boolean isInstallApp(String packageName) {
		if (TextUtils.isEmpty(packageName)) return false;
		try {
			Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(String packageName) {
		if (TextUtils.isEmpty(packageName)) return;
		Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) return;
		Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void installApp(String filePath, String authority) {
		if (TextUtils.isEmpty(filePath)) return;
		File file = new File(filePath);
		if (!file.isFile()) return;
		Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
				? FileProvider.getUriForFile(Utils.getApp(), authority, file) : Uri.fromFile(file);
		Intent intent = new Intent(Intent.ACTION_VIEW)
				.setDataAndType(uri, "application/vnd.android.package-archive")
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Utils.getApp().startActivity(intent);
	}
}
