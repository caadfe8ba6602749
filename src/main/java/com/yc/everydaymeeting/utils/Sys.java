/*
 * Static helpers that treat blank or "null" text as empty and turn strings into numbers, with 0 on
 * any failure. They also format and parse dates in the China locale. Each date method builds a new
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.yc.everydaymeeting.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串判空、数字转换和时间格式的常用方法
 */
public class Sys {

	/**
	 * null、空白和文字"null"都算空
	 */
	public static boolean isNull(String str) {
		// The trimmed text is compared, so " null " also counts as empty.
		return str == null || str.trim().length() == 0 || "null".equals(str.trim());
	}

	public static boolean isNotNull(String str) {
		return !isNull(str);
	}

	/**
	 * 非空且不是"0"
	 */
	public static boolean isNotNullOR0(String str) {
		// " 0 " counts as zero because it is trimmed first, but "0.0" does not.
		return isNotNull(str) && !"0".equals(str.trim());
	}

	/**
	 * 空值返回""，否则原样返回
	 */
	public static String isCheckNull(String str) {
		// A non-empty value comes back untrimmed, so " a " stays " a ".
		return isNull(str) ? "" : str;
	}

	/**
	 * 输入框去掉首尾空格后的文字
	 */
	public static String checkEditText(TextView editText) {
		if (editText == null || editText.getText() == null) {
			return "";
		}
		return editText.getText().toString().trim();
	}

	/**
	 * 带小数的取整数部分，如"12.50"为12；转换失败返回0
	 */
	public static int StrToInt(String str) {
		try {
			// The cast truncates toward zero: "-3.7" gives -3. Values beyond the int range clamp
			// to Integer.MAX_VALUE or MIN_VALUE. A null input throws inside the try and gives 0.
			return (int) Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 转换失败返回0
	 */
	public static int StrToIntZero(String str) {
		try {
			// Only whole numbers parse here, so "12.5" gives 0, unlike StrToInt.
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 转换失败返回0
	 */
	public static double StrToDouble(String str) {
		try {
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * 当前时间，精确到毫秒：yyyy-MM-dd HH:mm:ss.SSS
	 */
	public static String getCtime2() {
		return format("yyyy-MM-dd HH:mm:ss.SSS", new Date());
	}

	/**
	 * 当前时间：yyyy-MM-dd HH:mm:ss
	 */
	public static String getCtime3() {
		return format("yyyy-MM-dd HH:mm:ss", new Date());
	}

	/**
	 * 当前时间的秒数（时间戳）
	 */
	public static String getCtime5() {
		// Integer division drops the milliseconds.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm
	 */
	public static Date StringToDate2(String str) throws ParseException {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(str);
	}

	/**
	 * 解析 yyyy-MM-dd
	 */
	public static Date StringToDate3(String str) throws ParseException {
		// SimpleDateFormat is lenient by default, so "2021-02-30" rolls over to 2 March instead of
		// failing.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(str);
	}

	/**
	 * Returns null for any parse failure, including null input.
	 */
	private static Calendar toCalendar(String str) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(StringToDate3(str));
		} catch (Exception e) {
			return null;
		}
		return calendar;
	}

	/**
	 * 日期是星期几，如"星期一"；无法解析返回""
	 */
	public static String getWeekOfDay(String str) {
		Calendar calendar = toCalendar(str);
		if (calendar == null) {
			return "";
		}
		String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array.
		// Sunday maps to "星期日".
		return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * 日期是当月的几号；无法解析返回""
	 */
	public static String getDay(String str) {
		Calendar calendar = toCalendar(str);
		return calendar == null ? "" : String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
	}
}
