package com.telvalor.activity.view.productinfo.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 用来处理格式化数字。
 */
public class NumberUtils {

	/**
	 * 格式化数字，保留两位小数
	 * 
	 * @param number
	 *            需要进行格式化的数字
	 * @return 保留两位小数的数字字符串
	 */
	public static String formatNumber(double number) {
		// Uses the default locale, so the decimal separator follows the device; 3.14159 gives
		// "3.14".
		return String.format("%.2f", number);
	}

	/**
	 * 格式化数字转字符
	 * 
	 * @param number
	 *            需要进行格式化的数字
	 * @param pattern
	 *            ##.00--保留2位有效数字,保留整数 --##//##.0---保留1位有效数字
	 * @return String 输入不为null--返回格式后数字字符串；否则返回""
	 */
	public static String formatNumber(Object number, String pattern) {
		String result = "";
		if (number != null) {
			// format(Object) needs a Number; any other non-null type throws
			// IllegalArgumentException. Null input gives "".
			DecimalFormat df = new DecimalFormat(pattern);
			result = df.format(number);
		}

		return result;
	}

	/**
	 * 格式化数字转int
	 * 
	 * @param number
	 *            需要进行格式化的数字
	 * @param pattern
	 *            #0
	 * @return 输入不为null--返回格式后int；否则返回0
	 */
	public static int formatNumberReturnInteger(Object number, String pattern) {
		int result = 0;
		if (number != null)
			result = Integer.valueOf(formatNumber(number, pattern));

		return result;
	}

	/**
	 * 格式化数字转double
	 * 
	 * @param number
	 *            需要进行格式化的数字
	 * @param pattern
	 *            ##.00--保留2位有效数字 ##--保留整数 ##.0---保留1位有效数字
	 * @return 输入不为null--返回格式后double；否则返回0
	 */
	public static double formatNumberReturnDouble(Object number, String pattern) {
		double result = 0;
		if (number != null) {
			DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
			// HALF_UP, unlike the integer variant: 1.25 with "##.0" gives 1.3 here, not 1.2.
			df.setRoundingMode(RoundingMode.HALF_UP);
			result = Double.valueOf(df.format(number));
		}

		return result;
	}
}
