package com.renvedor.hiband_f3.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates as the sport rows hold them: "yyyyMMdd".
 */
public class HandleDate {
	private static final String DATE_FORMAT = "yyyyMMdd";
	/**
	 * A day that crosses a daylight saving change is 23 or 25 hours long, so compare_date rounds
	 * to whole days.
	 */
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	public static String get_currentDates() {
		return getCurrentDate();
	}

	public static String getCurrentDate() {
		// Today is taken in the device's time zone.
		return new SimpleDateFormat(DATE_FORMAT).format(new Date());
	}

	/** The day before the given "yyyyMMdd" date. */
	public static String getPreDay(String date) {
		// Calendar.add rolls the month and year back too, so the first of a month gives the last
		// day of the month before.
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		calendar.add(Calendar.DATE, -1);
		return format.format(calendar.getTime());
	}

	/**
	 * Whole days from date1 to date2 ("yyyyMMdd"): positive when date1 lies before date2. A date that
	 * cannot be read gives -1, which callers treat as out of range.
	 */
	public static int compare_date(String date1, String date2) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		try {
			Date start = format.parse(date1);
			Date end = format.parse(date2);
			return (int) Math.round((end.getTime() - start.getTime()) / (double) DAY_MILLIS);
		} catch (ParseException e) {
			return -1;
		}
	}
}
