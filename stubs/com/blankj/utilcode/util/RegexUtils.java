// Stand-in for blankj utilcode (support-library versions not served): mainland mobile number check.
package com.blankj.utilcode.util;

public final class RegexUtils {
	private RegexUtils() {
	}

	/** 11 digits: 1, then 3-9, then nine more. */
	public static boolean isMobileExact(CharSequence input) {
		return input != null && input.toString().matches("^1[3-9]\\d{9}$");
	}
}
