/*
 * Static helpers for converting units, formatting numbers and durations, converting between hex
 * and binary strings, splitting hex-like text into two-character fields, and parsing dates. The
 * methods keep no state and do not depend on each other, except that parseWeeks turns its hex
 * input into bits through hexString2binaryString.
 */
package com.renvedor.hiband_f3.utils;

import android.content.Context;
import android.util.Log;

import com.renvedor.hiband_f3.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class StringUtil {

	public static void main(String[] args) {

		int[] test = set_taget_send_data(45678);
		for (int i = 0; i < test.length; i++) {
			System.out.println(test[i]);
		}

	}

	/**
	 * Divides by 2.54 and rounds to the nearest inch. For example, 170 cm gives 66.93, so the
	 * result is 67.
	 */
	public static int Cm2In(int cm) {
		return Math.round(cm / 2.54f);
	}

	public static int In2Cm(int inch) {
		return Math.round(inch * 2.54f);
	}

	/**
	 * Uses 2.2 lb per kg and rounds to the nearest value. For example, 150 lb gives 68.18, so the
	 * result is 68.
	 */
	public static int lbs2kg(int lbs) {
		return Math.round(lbs / 2.2f);
	}

	public static int kg2lbs(int kg) {
		return Math.round(kg * 2.2f);
	}

	/**
	 * Formats the ratio as a whole-number percent. For example, 1 and 3 give 0.333, which prints
	 * as "33%".
	 */
	public static String getPercent(float bestTimes, float allTimes) {
		float tempresult = bestTimes / allTimes;
		DecimalFormat df1 = new DecimalFormat("0%");
		return df1.format(tempresult);
	}

	/**
	 * Splits a millisecond count into hours, minutes and seconds, and pads each part to two
	 * digits. Hours do not wrap at 24. For example, 3725000 gives 1 h, 2 min and 5 s, so the
	 * result is "01:02:05".
	 */
	public static String secndToString(long time) {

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
	 * Reads a hex byte of day flags. After conversion to eight bits, index 7 (the lowest bit) is
	 * Monday and indices 6 down to 1 are Tuesday to Sunday; index 0 is ignored. Each set day's
	 * localized name is followed by "、", including the last one. For example, "41" becomes
	 * "01000001", which gives Monday and Sunday.
	 */
	public static String parseWeeks(Context ct, String hexStr) {
		String binaryStr = StringUtil.hexString2binaryString(hexStr);
		char[] weekbit = binaryStr.toCharArray();
		StringBuffer buffer = new StringBuffer();
		buffer.append(weekbit[7] == '1' ? ct.getResources().getString(
				R.string.mon)
				+ "、"
				: "");
		buffer.append(weekbit[6] == '1' ? ct.getResources().getString(
				R.string.tue)
				+ "、"
				: "");
		buffer.append(weekbit[5] == '1' ? ct.getResources().getString(
				R.string.wed)
				+ "、"
				: "");
		buffer.append(weekbit[4] == '1' ? ct.getResources().getString(
				R.string.thu)
				+ "、"
				: "");
		buffer.append(weekbit[3] == '1' ? ct.getResources().getString(
				R.string.fri)
				+ "、"
				: "");
		buffer.append(weekbit[2] == '1' ? ct.getResources().getString(
				R.string.sat)
				+ "、"
				: "");
		buffer.append(weekbit[1] == '1' ? ct.getResources().getString(
				R.string.sun)
				+ "、"
				: "");
		return buffer.toString();
	}

	/**
	 * Expands each hex digit into exactly four bits by prefixing "0000" and keeping the last four
	 * characters. For example, "A3" gives "1010" + "0011". Null or odd-length input returns null.
	 */
	public static String hexString2binaryString(String hexString) {
		String bString = null;
		if (hexString == null || hexString.length() % 2 != 0)
			return null;
		Long.valueOf(hexString, 16);
		bString = "";
		for (int i = 0; i < hexString.length(); i++) {
			String tmp = "0000"
					+ Integer.toBinaryString(Integer.parseInt(
							hexString.substring(i, i + 1), 16));
			bString += tmp.substring(tmp.length() - 4);
		}
		return bString;
	}
	/**
	 * Returns the bit at the given index as 0 or 1. For example, get(6, 1) masks 110 with 2, which
	 * leaves 2, and shifting back gives 1.
	 */
	public static int get(int num, int index) {
		return (num & (1 << index)) >> index;
	}

	/**
	 * The length must be a multiple of eight. Each group of four characters is read most
	 * significant first into one lowercase hex digit, so "00011111" gives "1f".
	 */
	public static String binaryString2hexString(String bString) {
		if (bString == null || bString.equals("") || bString.length() % 8 != 0)
			return null;
		StringBuffer tmp = new StringBuffer();
		int iTmp = 0;
		for (int i = 0; i < bString.length(); i += 4) {
			iTmp = 0;
			for (int j = 0; j < 4; j++) {
				iTmp += Integer.parseInt(bString.substring(i + j, i + j + 1)) << (4 - j - 1);
			}
			tmp.append(Integer.toHexString(iTmp));
		}
		return tmp.toString();
	}

	/**
	 * Shifts the value right by 16, 8 and 0 without masking. For 45678 this gives 0, 178 and
	 * 45678.
	 */
	private static int[] set_taget_send_data(int steps) {
		Integer.toHexString(steps);

		int[] buf = new int[3];
		buf[0] = steps >> 16;
		buf[1] = steps >> 8;
		buf[2] = steps;

		return buf;
	}

	/**
	 * Joins entries as key'value, with "^" between them and none at the end. A null value becomes
	 * empty, so {a=1, b=null} gives "a'1^b'", in the map's own iteration order.
	 */
	public static String transMapToString(Map map) {
		java.util.Map.Entry entry;
		StringBuffer sb = new StringBuffer();
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();) {
			entry = (java.util.Map.Entry) iterator.next();
			sb.append(
					entry.getKey().toString())
					.append("'")
					.append(null == entry.getValue() ? "" : entry.getValue()
							.toString()).append(iterator.hasNext() ? "^" : "");
		}

		return sb.toString();
	}

	/**
	 * Drops the first six and last two characters and splits the rest into two-character pieces,
	 * ignoring an odd leftover character. For example, "AABBCC1122DDEE" leaves "1122DD" and gives
	 * ["11","22","DD"]. At least one pair must remain, otherwise deleteCharAt on the empty buffer
	 * throws.
	 */
	public static String[] string2StringArray(String datas) {
		char[] chars = datas.substring(6, datas.length() - 2).toCharArray();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < chars.length - 1; i = i + 2) {
			buffer.append(String.valueOf(chars[i]) + String.valueOf(chars[i + 1]) + "-");
		}
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString().split("-");
	}

	/**
	 * Same splitting as string2StringArray, but eight leading characters are skipped instead of
	 * six.
	 */
	public static String[] string2StringArray1(String datas) {
		char[] chars = datas.substring(8, datas.length() - 2).toCharArray();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < chars.length - 1; i = i + 2) {
			buffer.append(String.valueOf(chars[i]) + String.valueOf(chars[i + 1]) + "-");
		}
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString().split("-");
	}

	/**
	 * Prints exactly two decimals and at least one integer digit. For example, 3.14159 gives
	 * "3.14".
	 */
	public static String to2(float num) {
		String s = null;
		try {
			DecimalFormat fnum = new DecimalFormat("##0.00");
			s = fnum.format(num);
		} catch (NumberFormatException e) {
			Log.e("MyNumberFormat:to2", e.getMessage());
			s = "00.00";
		}
		return s;
	}

	/**
	 * Rounds through DecimalFormat's default half-even mode, so 2.5 becomes 2 and 3.5 becomes 4,
	 * then parses the text back.
	 */
	public static int toInt(float num) {
		DecimalFormat fnum = new DecimalFormat("##0");
		String dd = fnum.format(num);
		return Integer.parseInt(dd);
	}

	/**
	 * Rounds up to a coarse step. The step is 10 to the power of (digit count of ceil(num) minus
	 * 2), or 1 for one- and two-digit values. For example, 347.2 gives 348, which has three
	 * digits, so the step is 10 and the result is 350. Likewise, 1234 uses a step of 100 and gives
	 * 1300.
	 */
	public static int tobigInt(float num) {
		int b = (int) Math.ceil(num);

		int l = ("" + (b)).length();
		if (l >= 2)
			l--;
		int d = (int) Math.pow(10, l - 1);
		return ((int) Math.ceil(num / d)) * d;
	}

	/**
	 * Works like to2 but pads to at least two integer digits, so 5.1 gives "05.10".
	 */
	public static String toDistance(float num) {
		String s = null;

		try {
			DecimalFormat fnum = new DecimalFormat("##00.00");
			s = fnum.format(num);
		} catch (NumberFormatException e) {
			Log.e("MyNumberFormat:to2", e.getMessage());
			s = "00.00";
		}
		return s;
	}

	/**
	 * Returns epoch milliseconds for a yy-MM-dd HH:mm:ss string in the default time zone, or 0
	 * when parsing fails.
	 */
	public static long parseDateStr(String dateStr) {
		long time = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			Date date = sdf.parse(dateStr);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * Returns null when the text does not match formatStr.
	 */
	public static Date parseDateStr(String dateStr, String formatStr) {
		Date date = null;
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Parses a date-only yy-MM-dd string to local midnight, or returns null on failure.
	 */
	public static Date parseDateStr1(String dateStr) {
		Date date = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd", Locale.getDefault());
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
}
