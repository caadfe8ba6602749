/*
 * Formats and parses dates with SimpleDateFormat under Locale.CHINA, creating a new formatter on
 * each call. "Today", "this week" and "this month" values come from Calendar.getInstance in the
 * default time zone. Most helpers are thin wrappers that fix a pattern for formateTime or parse.
 * parseAny tries patterns in order and turns total failure into IllegalArgumentException, while
 * the other parsers pass ParseException on to the caller. Week ranges treat Monday as the first
 * day through toMonday, whatever the locale's own first day is.
 */
package com.telvalor.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化、解析和常用日期（今天、本周、本月）
 */
public class DateUtil {

	/**
	 * Both arrays are indexed by Calendar.DAY_OF_WEEK minus 1; SUNDAY is 1, so Sunday maps to
	 * index 0.
	 */
	private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
	private static final String[] SHORT_WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	public static String formateTime(Date date, String pattern) {
		// A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	public static String format(Date date, String pattern) {
		return formateTime(date, pattern);
	}

	public static Date parse(String time, String pattern) throws ParseException {
		// parse(String) reads from the start of the text and ignores anything after the matched
		// part; this is why dayForWeek1 and IsToday accept a time after the date. The formatter is
		// lenient, so out-of-range fields roll over instead of failing.
		return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
	}

	/**
	 * 按第一个能解析的格式解析，都不能解析时抛出 IllegalArgumentException
	 */
	private static Date parseAny(String time, String... patterns) {
		for (String pattern : patterns) {
			try {
				// The first pattern that parses wins. Because trailing text is ignored, parseTime2
				// given a full "yyyy-MM-dd" string succeeds with "yyyy-MM" and drops the day.
				return parse(time, pattern);
			} catch (Exception ignored) {
			}
		}
		// Reached only when every pattern fails.
		throw new IllegalArgumentException("无法解析的时间：" + time);
	}

	private static Calendar calendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * 按月分组的标题：yyyy年MM月
	 */
	public static String formateTime(Date date) {
		return formateTime(date, "yyyy年MM月");
	}

	/**
	 * MM-dd
	 */
	public static String formateTime1(Date date) {
		return formateTime(date, "MM-dd");
	}

	/**
	 * HH:mm
	 */
	public static String formateTime2(Date date) {
		return formateTime(date, "HH:mm");
	}

	/**
	 * yyyy-MM-dd
	 */
	public static String formateTime3(Date date) {
		return formateTime(date, "yyyy-MM-dd");
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm:ss
	 */
	public static Date formateTimeStrToDate(String time) {
		// Unlike formateTimeStrToDate1, a failure here is the unchecked IllegalArgumentException,
		// not ParseException.
		return parseAny(time, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 解析 yyyy-MM-dd HH:mm
	 */
	public static Date formateTimeStrToDate1(String time) throws ParseException {
		return parse(time, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 解析 yyyy-MM-dd
	 */
	public static Date formateTimeStrToDate2(String time) {
		return parseAny(time, "yyyy-MM-dd");
	}

	/**
	 * 解析日：yyyy-MM-dd 或 yyyy年MM月dd日
	 */
	public static Date parseTime(String time) {
		return parseAny(time, "yyyy-MM-dd", "yyyy年MM月dd日");
	}

	/**
	 * 解析月：yyyy-MM 或 yyyy年MM月
	 */
	public static Date parseTime2(String time) {
		return parseAny(time, "yyyy-MM", "yyyy年MM月");
	}

	/**
	 * 今天：yyyy年MM月dd日
	 */
	public static String getToday() {
		return formateTime(new Date(), "yyyy年MM月dd日");
	}

	/**
	 * 今天：yyyy-MM-dd
	 */
	public static String getToday1() {
		return formateTime3(new Date());
	}

	/**
	 * 今天是几号
	 */
	public static int getTodayDAY() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 本月：yyyy年MM月
	 */
	public static String getTodayMONTHOFYEAR() {
		return formateTime(new Date(), "yyyy年MM月");
	}

	/**
	 * 本月：yyyy-MM
	 */
	public static String getTodayMONTHOFYEAR1() {
		return formateTime(new Date(), "yyyy-MM");
	}

	/**
	 * 今天星期几，如"星期一"
	 */
	public static String getWeekOfDay() {
		return WEEKS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * yyyy-MM-dd 是星期几，如"星期一"
	 */
	public static String dayForWeek(String time) throws ParseException {
		return WEEKS[calendar(parse(time, "yyyy-MM-dd")).get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * yyyy-MM-dd（后面可带时间）是周几，如"周一"
	 */
	public static String dayForWeek1(String time) throws ParseException {
		return SHORT_WEEKS[calendar(parse(time, "yyyy-MM-dd")).get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * yyyy-MM-dd（后面可带时间）是否是今天
	 */
	public static boolean IsToday(String time) throws ParseException {
		// Compares formatted day strings, so any time part of the input is ignored and only the
		// calendar day counts.
		return formateTime3(parse(time, "yyyy-MM-dd")).equals(getToday1());
	}

	/**
	 * 本周最后一天（周日）：yyyy-MM-dd
	 */
	public static String getLastOfWeek() {
		Calendar calendar = toMonday(Calendar.getInstance());
		// Monday plus 6 days is Sunday. add rolls over into the next month or year when needed.
		calendar.add(Calendar.DAY_OF_MONTH, 6);
		return formateTime3(calendar.getTime());
	}

	/**
	 * 移到所在周的周一（周一为一周的第一天）
	 */
	private static Calendar toMonday(Calendar calendar) {
		// (DAY_OF_WEEK + 5) % 7 gives the days since Monday: Monday (2) gives 0, Wednesday (4)
		// gives 2, and Sunday (1) gives 6, so a Sunday moves back to the Monday before it. Mutates
		// and returns the same calendar.
		calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
		return calendar;
	}

	/**
	 * 本月最后一天：yyyy-MM-dd
	 */
	public static String getMaxMonthDate() {
		Calendar calendar = Calendar.getInstance();
		// getActualMaximum uses the calendar's current month and year, for example 28 or 29 for
		// February.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formateTime3(calendar.getTime());
	}

	/**
	 * date 所在周的第一天（周一）和最后一天（周日），date 按 inPattern 解析，结果按 outPattern 格式化
	 */
	public static String[] getFirstAndLastOfWeek(String date, String inPattern, String outPattern) throws ParseException {
		// A ParseException from inPattern propagates. The Monday is formatted before the calendar
		// is moved on to Sunday.
		Calendar calendar = toMonday(calendar(parse(date, inPattern)));
		String first = formateTime(calendar.getTime(), outPattern);
		calendar.add(Calendar.DAY_OF_MONTH, 6);
		return new String[]{first, formateTime(calendar.getTime(), outPattern)};
	}

	/**
	 * date 所在月的第一天和最后一天：yyyy-MM-dd
	 */
	public static String[] getMaxMinMonthsDay(Date date) {
		Calendar calendar = calendar(date);
		// Day 1 is formatted first, then the same calendar moves to the month's last day; the
		// month itself stays the same.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		String first = formateTime3(calendar.getTime());
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return new String[]{first, formateTime3(calendar.getTime())};
	}

	/**
	 * 出生日期（yyyy-MM-dd）到今天的周岁，无法解析时为 0
	 */
	public static int getAgeFromBirthTime(String birthday) {
		try {
			Calendar birth = calendar(parse(birthday, "yyyy-MM-dd"));
			Calendar now = Calendar.getInstance();
			int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
			// MONTH is zero-based on both calendars, so the comparison holds. Born in month 10 on
			// day 20 and now month 10 day 5: the months are equal and the day is earlier, so one
			// year is taken off.
			if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
					|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
					&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
				age--;
			}
			// A birth date in the future gives a negative difference, which is clamped to 0.
			return Math.max(age, 0);
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 选择日期，结果按 yyyy-MM-dd 写入 textView
	 */
	public static void showDatePickerDialog(final TextView textView, Context context) {
		Calendar calendar = Calendar.getInstance();
		new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				Calendar picked = Calendar.getInstance();
				// DatePicker months are zero-based like Calendar.MONTH, so they are passed through
				// unchanged. Only the date part of the result is formatted.
				picked.set(year, month, dayOfMonth);
				textView.setText(formateTime3(picked.getTime()));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
}
