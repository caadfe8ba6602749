// Stand-in for blankj utilcode (support-library versions not served): date formatting and parsing.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
	private TimeUtils() {
	}

	public static String date2String(Date date, DateFormat format) {
		return format.format(date);
	}

	public static Date string2Date(String time) {
		return string2Date(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
	}

	/** null when the text does not parse */
	public static Date string2Date(String time, DateFormat format) {
		try {
			return format.parse(time);
		} catch (ParseException e) {
			return null;
		}
	}

	public static int getWeekOfYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.WEEK_OF_YEAR);
	}
}
