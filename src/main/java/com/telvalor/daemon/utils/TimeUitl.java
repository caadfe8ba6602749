/*
 * Formats an epoch timestamp, which SimpleDateFormat reads as milliseconds, into a Chinese
 * year-month-day-time string.
 */
package com.telvalor.daemon.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUitl {

	
	/**
	 * 通过时间戳转换成 年月日形式时间
	 */
	public static String parse(Long timeSeconds) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒",
				Locale.getDefault());
		return sdf.format(timeSeconds);
	}

}
