// Stand-in for blankj utilcode (support-library versions not served): Base64 both ways.
package com.blankj.utilcode.util;

import android.util.Base64;

public final class EncodeUtils {
	private EncodeUtils() {
	}

	public static byte[] base64Decode(String input) {
		return Base64.decode(input, Base64.NO_WRAP);
	}

	public static String base64Encode2String(byte[] input) {
		return Base64.encodeToString(input, Base64.NO_WRAP);
	}
}
