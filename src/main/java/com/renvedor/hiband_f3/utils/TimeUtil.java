/*
 * Static helpers that format and parse times with SimpleDateFormat, render durations given in
 * milliseconds, seconds or minutes as text, and compare calendars by month, day or minute. Each
 * call builds its own formatter, and no state is shared between calls. Parse failures are caught
 * and turned into a fallback result: an empty string, null, false or 0, depending on the method.
 * The week helpers adjust a clone, leaving the caller's Calendar at its original time.
 */
package com.renvedor.hiband_f3.utils;

import android.content.Context;

import com.renvedor.hiband_f3.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
	/**
	 * Returns "0.00%" whenever num1 is 0, without dividing. Otherwise it prints up to two fraction
	 * digits, drops trailing zeros and applies locale grouping, so 1 of 3 gives "33.33%" but 1 of
	 * 2 gives "50%".
	 */
	public static String formatPercentage(long num1, long num2) {
		String result;
		if (num1 == 0) {
			result = "0.00%";
		} else {
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMaximumFractionDigits(2);
			result = numberFormat.format((float) num1 / (float) num2 * 100) + "%";
		}
		return result;

	}

	/**
	 * Treats time as an epoch instant and prints its clock time in the default zone. It is not a
	 * duration; timesToString handles durations.
	 */
	public static String format(long time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		return format.format(time);
	}

	public static String formatt(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.format(time);
	}

	public static String format(Calendar calendar) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.format(calendar.getTime());
	}

	public static String format(Calendar calendar, String formatString) {
		SimpleDateFormat format = new SimpleDateFormat(formatString);

		return format.format(calendar.getTime());
	}

	/**
	 * Parses dateTime with formatFrom and prints it again with formatTo, for example from
	 * "yyyy-MM-dd" to "MM.dd". Returns an empty string when parsing fails.
	 */
	public static String format(String dateTime, String formatFrom, String formatTo) {

		String result = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat(formatFrom);
			Date date = format.parse(dateTime);
			format = new SimpleDateFormat(formatTo);
			result = format.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * On success the Calendar keeps the default zone and locale. On ParseException the result is
	 * set back to null.
	 */
	public static Calendar prease(String dateString) {
		Calendar calendar = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			calendar = Calendar.getInstance();
			Date date;
			date = format.parse(dateString);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
			calendar = null;
		}

		return calendar;
	}

	/**
	 * Formats as MM.dd the date that CalendarUtil.getDateBefore returns for date and day.
	 */
	public static String fomt(Date date, int day) {
		date = CalendarUtil.getDateBefore(date, day);
		SimpleDateFormat fmt = new SimpleDateFormat("MM.dd");
		return fmt.format(date);
	}

	public static Calendar prease(String dateString, String formatString) {
		Calendar calendar = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(formatString);
			calendar = Calendar.getInstance();
			Date date = format.parse(dateString);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
			calendar = null;
		}

		return calendar;
	}

	/**
	 * Takes milliseconds, drops anything below a second, and pads each part to at least two
	 * digits. For example, 3725000 becomes 3725 s, which gives "01:02:05". Hours do not wrap at
	 * 24.
	 */
	public static String timesToString(long times) {
		DecimalFormat fnum = new DecimalFormat("##00");
		long totle_second = times / 1000;
		String hour = fnum.format(totle_second / 3600);
		String minute = fnum.format((totle_second % 3600) / 60);
		String second = fnum.format((totle_second % 3600) % 60);
		return hour + ":" + minute + ":" + second;
	}

	/**
	 * Takes seconds and prints only hours and minutes, dropping leftover seconds. For example,
	 * 3725 gives "01:02".
	 */
	public static String secondToString(long times) {
		DecimalFormat fnum = new DecimalFormat("##00");
		String hour = fnum.format(times / 3600);
		String minute = fnum.format((times % 3600) / 60);
		return hour + ":" + minute;
	}

	/**
	 * Prints the clock time of an epoch instant in the default zone, not a duration.
	 */
	public static String millToString(long times) {
		String result = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			Date date = new Date(times);
			result = format.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Same computation and output as StringUtil.secndToString.
	 */
	public static String secndToString2(long time) {
		long hours = 1000 * 60 * 60;
		long min = 1000 * 60;
		long s = 1000;
		int curHours = (int) (time / hours);
		int curmin = (int) (time % hours / min);
		int curs = (int) (time % hours % min / s);
		StringBuffer buffer = new StringBuffer();
		if (curHours >= 10) {
			buffer.append(curHours + "");
		} else {
			buffer.append("0" + curHours);
		}
		if (curmin >= 10) {
			buffer.append(":" + curmin);
		} else {
			buffer.append(":0" + curmin);
		}
		if (curs >= 10) {
			buffer.append(":" + curs);
		} else {
			buffer.append(":0" + curs);
		}
		return buffer.toString();
	}

	/**
	 * Takes seconds. Below a minute, it returns the raw count with the seconds unit. Otherwise it
	 * appends each nonzero part with its unit and leaves zero parts out, so 3605 gives 1 hour and
	 * 5 seconds with no minutes part.
	 */
	public static String secndToString3(Context ct, long time) {
		long hours = 3600;
		long min = 60;
		int curHours = (int) (time / hours);
		int curmin = (int) (time % hours / min);
		int curs = (int) (time % hours % min);
		StringBuffer buffer = new StringBuffer();
		if (time < 60) {
			buffer.append(time + ct.getResources().getString(R.string.s));
			return buffer.toString();
		}
		if (curHours > 0) {
			buffer.append(curHours + ct.getResources().getString(R.string.h));
		}
		if (curmin > 0) {
			buffer.append(curmin + ct.getResources().getString(R.string.m));
		}
		if (curs > 0) {
			buffer.append(curs + ct.getResources().getString(R.string.s));
		}
		return buffer.toString();
	}

	/**
	 * Takes minutes and always shows both units. For example, 45 gives 0 hours 45 minutes, and 125
	 * gives 2 hours 5 minutes.
	 */
	public static String secndToString4(Context ct, int time) {

		int curHours = time / 60;
		int curmin = time % 60;
		String msg;
		if (time < 60) {
			msg = "0" + ct.getResources().getString(R.string.h) + time + ct.getResources().getString(R.string.m);
		} else {
			msg = curHours + ct.getResources().getString(R.string.h) + curmin + ct.getResources().getString(R.string.m);
		}
		return msg;
	}

	/**
	 * Returns true only when both strings parse as yyyy-MM-dd HH:mm:ss and share the same year and
	 * month. Any exception gives false.
	 */
	public static boolean compareMonth(String date1, String date2) {
		boolean isEqu = false;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(format.parse(date1));

			Calendar calendar2 = Calendar.getInstance();
			calendar2.setTime(format.parse(date2));
			isEqu = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
					&& calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isEqu;
	}

	/**
	 * Cuts both calendars to local midnight by formatting and reparsing them as yyyy-MM-dd, then
	 * subtracts their whole-day counts since the epoch. The result is positive when calendar1 is
	 * later; for example, any hour of the next day gives 1. Returns 0 on a parse failure.
	 */
	static public int compareDay(Calendar calendar1, Calendar calendar2) {
		int diffDay = 0;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			Date date1 = format.parse(format.format(calendar1.getTime()));
			Date date2 = format.parse(format.format(calendar2.getTime()));
			long day1 = date1.getTime() / 1000 / 60 / 60 / 24;
			long day2 = date2.getTime() / 1000 / 60 / 60 / 24;
			diffDay = (int) (day1 - day2);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return diffDay;
	}



	/**
	 * Moves back to the Monday of a Monday-to-Sunday week. DAY_OF_WEEK runs from Sunday = 1 to
	 * Saturday = 7, so a Sunday goes back six days and a Wednesday (4) goes back two.
	 */
	static public Calendar getMonday1(Calendar calendar) {

		Calendar monday = (Calendar) calendar.clone();
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
		monday.add(Calendar.DAY_OF_MONTH, -(dayofweek == 1 ? 6 : dayofweek - 2));
		return monday;
	}

	/**
	 * Moves forward to the Sunday that ends the same Monday-based week. A Sunday stays where it
	 * is, and a Monday (2) moves six days ahead.
	 */
	public static Calendar getSunday1(Calendar calendar) {
		Calendar sunday = (Calendar) calendar.clone();
		int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
		sunday.add(Calendar.DAY_OF_MONTH, dayofweek == 1 ? 0 : 8 - dayofweek);
		return sunday;
	}

	/**
	 * Setting DAY_OF_WEEK stays inside the calendar's own week, which starts on its
	 * firstDayOfWeek. Unlike getSunday1, the result may fall before the given day.
	 */
	public static Calendar getSaturday(Calendar calendar) {
		Calendar Saturday = (Calendar) calendar.clone();
		Saturday.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
		return Saturday;
	}

	/**
	 * Uses the same approach as getSaturday. When Sunday is the first day of the week, this
	 * returns the Sunday at or before the given day.
	 */
	public static Calendar getSunday(Calendar calendar) {

		Calendar sunday = (Calendar) calendar.clone();

		sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		return sunday;
	}

	/**
	 * Floors each time to whole minutes since the epoch before subtracting, so 10:00:59 and
	 * 10:00:00 differ by 0. The difference is narrowed to int.
	 */
	public static int compareMinutes(Calendar date1, Calendar date2) {
		int days = 0;
		long day1 = date1.getTimeInMillis() / 1000 / 60;
		long day2 = date2.getTimeInMillis() / 1000 / 60;
		days = (int) (day1 - day2);

		return days;
	}

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm:ss, then subtracts the same way as the Calendar
	 * overload. Returns 0 if either string fails to parse.
	 */
	public static int compareMinutes(String dateStr1, String dateStr2) {
		int days = 0;
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Calendar date1 = Calendar.getInstance();
			date1.setTime(format.parse(dateStr1));

			Calendar date2 = Calendar.getInstance();
			date2.setTime(format.parse(dateStr2));
			long day1 = date1.getTimeInMillis() / 1000 / 60;
			long day2 = date2.getTimeInMillis() / 1000 / 60;
			days = (int) (day1 - day2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}

}
