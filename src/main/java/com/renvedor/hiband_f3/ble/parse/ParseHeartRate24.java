/*
 * Fills one HeartRateAllDayInfo from four separate responses, each handled by its own parseOrder
 * method: the first carries a date and values 1 to 10, the next two carry 13 values each, and the
 * last carries 12, for 48 values in all. The caller passes the same object to all four, and
 * because each method writes its own fields the call order does not change the result, though
 * fields from a response not yet parsed keep whatever the object held before. Every value token is
 * read as hex, with FF turned into 0 first.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.HeartRateAllDayInfo;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseHeartRate24 {
	public static void parseOrder0(String result,
			HeartRateAllDayInfo heartRateAllDayInfo) {
		// A null response leaves the object untouched and does not clear its fields.
		if (result != null) {
			// Unlike the other parsers in this package, these use string2StringArray1.
			String[] datas = StringUtil.string2StringArray1(result);
			String[] data = new String[datas.length];
			for (int i = 0; i < datas.length; i++) {
				// FF in either case becomes "0" so it parses as 0; any other token is kept, so
				// "4b" later becomes 75.
				if (datas[i].toUpperCase().equals("FF")) {
					data[i] = String.valueOf(0);
				} else {
					data[i] = datas[i];
				}
			}
			// The three date tokens are joined as text, not converted from hex, so "14", "0C",
			// "1F" give "14-0C-1F"; an FF among them shows as 0.
			heartRateAllDayInfo.setDate(data[0] + "-" + data[1] + "-" + data[2]);
			// Tokens 3 to 12 give values 1 to 10; fewer than 13 tokens throws
			// ArrayIndexOutOfBoundsException, and a non-hex token throws NumberFormatException.
			int value1 = Integer.parseInt(data[3], 16);
			heartRateAllDayInfo.setValue1(value1);
			int value2 = Integer.parseInt(data[4], 16);
			heartRateAllDayInfo.setValue2(value2);
			int value3 = Integer.parseInt(data[5], 16);
			heartRateAllDayInfo.setValue3(value3);
			int value4 = Integer.parseInt(data[6], 16);
			heartRateAllDayInfo.setValue4(value4);
			int value5 = Integer.parseInt(data[7], 16);
			heartRateAllDayInfo.setValue5(value5);
			int value6 = Integer.parseInt(data[8], 16);
			heartRateAllDayInfo.setValue6(value6);
			int value7 = Integer.parseInt(data[9], 16);
			heartRateAllDayInfo.setValue7(value7);
			int value8 = Integer.parseInt(data[10], 16);
			heartRateAllDayInfo.setValue8(value8);
			int value9 = Integer.parseInt(data[11], 16);
			heartRateAllDayInfo.setValue9(value9);
			int value10 = Integer.parseInt(data[12], 16);
			heartRateAllDayInfo.setValue10(value10);
		}
	}

	public static void parseOrder1(String result,
			HeartRateAllDayInfo heartRateAllDayInfo) {
		if (result != null) {
			String[] datas = StringUtil.string2StringArray1(result);
			String[] data = new String[datas.length];
			for (int i = 0; i < datas.length; i++) {
				if (datas[i].toUpperCase().equals("FF")) {
					data[i] = String.valueOf(0);
				} else {
					data[i] = datas[i];
				}
			}
			// This response has no date, so tokens 0 to 12 map straight to values 11 to 23.
			heartRateAllDayInfo.setValue11(Integer.parseInt(data[0], 16));
			heartRateAllDayInfo.setValue12(Integer.parseInt(data[1], 16));
			heartRateAllDayInfo.setValue13(Integer.parseInt(data[2], 16));
			heartRateAllDayInfo.setValue14(Integer.parseInt(data[3], 16));
			heartRateAllDayInfo.setValue15(Integer.parseInt(data[4], 16));
			heartRateAllDayInfo.setValue16(Integer.parseInt(data[5], 16));
			heartRateAllDayInfo.setValue17(Integer.parseInt(data[6], 16));
			heartRateAllDayInfo.setValue18(Integer.parseInt(data[7], 16));
			heartRateAllDayInfo.setValue19(Integer.parseInt(data[8], 16));
			heartRateAllDayInfo.setValue20(Integer.parseInt(data[9], 16));
			heartRateAllDayInfo.setValue21(Integer.parseInt(data[10], 16));
			heartRateAllDayInfo.setValue22(Integer.parseInt(data[11], 16));
			heartRateAllDayInfo.setValue23(Integer.parseInt(data[12], 16));
		}
	}

	public static void parseOrder2(String result,
			HeartRateAllDayInfo heartRateAllDayInfo) {
		if (result != null) {
			String[] datas = StringUtil.string2StringArray1(result);
			String[] data = new String[datas.length];
			for (int i = 0; i < datas.length; i++) {
				if (datas[i].toUpperCase().equals("FF")) {
					data[i] = String.valueOf(0);
				} else {
					data[i] = datas[i];
				}
			}
			// Same layout as parseOrder1, continuing with values 24 to 36.
			heartRateAllDayInfo.setValue24(Integer.parseInt(data[0], 16));
			heartRateAllDayInfo.setValue25(Integer.parseInt(data[1], 16));
			heartRateAllDayInfo.setValue26(Integer.parseInt(data[2], 16));
			heartRateAllDayInfo.setValue27(Integer.parseInt(data[3], 16));
			heartRateAllDayInfo.setValue28(Integer.parseInt(data[4], 16));
			heartRateAllDayInfo.setValue29(Integer.parseInt(data[5], 16));
			heartRateAllDayInfo.setValue30(Integer.parseInt(data[6], 16));
			heartRateAllDayInfo.setValue31(Integer.parseInt(data[7], 16));
			heartRateAllDayInfo.setValue32(Integer.parseInt(data[8], 16));
			heartRateAllDayInfo.setValue33(Integer.parseInt(data[9], 16));
			heartRateAllDayInfo.setValue34(Integer.parseInt(data[10], 16));
			heartRateAllDayInfo.setValue35(Integer.parseInt(data[11], 16));
			heartRateAllDayInfo.setValue36(Integer.parseInt(data[12], 16));
		}
	}

	public static void parseOrder3(String result,
			HeartRateAllDayInfo heartRateAllDayInfo) {
		if (result != null) {
			String[] datas = StringUtil.string2StringArray1(result);
			String[] data = new String[datas.length];
			for (int i = 0; i < datas.length; i++) {
				if (datas[i].toUpperCase().equals("FF")) {
					data[i] = String.valueOf(0);
				} else {
					data[i] = datas[i];
				}
			}
			// Only twelve tokens are used here, finishing the set at value 48; any extra token is
			// ignored.
			heartRateAllDayInfo.setValue37(Integer.parseInt(data[0], 16));
			heartRateAllDayInfo.setValue38(Integer.parseInt(data[1], 16));
			heartRateAllDayInfo.setValue39(Integer.parseInt(data[2], 16));
			heartRateAllDayInfo.setValue40(Integer.parseInt(data[3], 16));
			heartRateAllDayInfo.setValue41(Integer.parseInt(data[4], 16));
			heartRateAllDayInfo.setValue42(Integer.parseInt(data[5], 16));
			heartRateAllDayInfo.setValue43(Integer.parseInt(data[6], 16));
			heartRateAllDayInfo.setValue44(Integer.parseInt(data[7], 16));
			heartRateAllDayInfo.setValue45(Integer.parseInt(data[8], 16));
			heartRateAllDayInfo.setValue46(Integer.parseInt(data[9], 16));
			heartRateAllDayInfo.setValue47(Integer.parseInt(data[10], 16));
			heartRateAllDayInfo.setValue48(Integer.parseInt(data[11], 16));
		}
	}
}
