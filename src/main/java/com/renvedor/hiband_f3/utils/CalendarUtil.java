package com.renvedor.hiband_f3.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the band's heart-rate rows hold them: "yy-MM-dd".
 */
public class CalendarUtil {
	private static final String DATE_FORMAT = "yy-MM-dd";
	/**
	 * A day that crosses a daylight saving change is 23 or 25 hours long, so day counts divide and
	 * round rather than truncate.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/** The month, January = 1. */
	public static int getMonth() {
		// Calendar.MONTH counts from 0.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static String convertDateToString(Date date) {
		return new SimpleDateFormat(DATE_FORMAT).format(date);
	}

	/**
	 * Whole days from date to today, both "yy-MM-dd": positive when date lies before today. A date
	 * that cannot be read counts as far out of range.
	 */
	public static long getTwoDay(String today, String date) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		try {
			Date end = format.parse(today);
			Date start = format.parse(date);
			// Rounding gives whole days: 23 hours across a clock change counts as 1, not 0.
			return Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
		} catch (ParseException e) {
			return Integer.MAX_VALUE;
		}
	}

	public static String getNowTime(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}

	/** The day of the week, Monday = 1 to Sunday = 7. */
	public static int getDayOfWeek() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so shifting down by one gives Monday =
		// 1 and Sunday wraps to 7.
		return day == Calendar.SUNDAY ? 7 : day - 1;
	}

	public static Date getDateBefore(Date date, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, -day);
		return calendar.getTime();
	}
}
