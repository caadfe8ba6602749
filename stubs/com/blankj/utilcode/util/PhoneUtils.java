// Stand-in for blankj utilcode (support-library versions not served): opens the dialer / the SMS editor.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

public final class PhoneUtils {
	private PhoneUtils() {
	}

	public static void dial(String phoneNumber) {
		Utils.getApp().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static void sendSms(String phoneNumber, String content) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
		intent.putExtra("sms_body", content);
		Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
