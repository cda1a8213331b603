/*
 * Formats floats as fixed-decimal display strings, or rounds them to ints.
 */
package com.renvedor.hiband_f3.utils;

import android.util.Log;

import java.text.DecimalFormat;

/**
 * 格式化float的到指定显示样式  0.00
 */
public class MyNumberFormat {

	/**
	 * 格式化float的到指定显示样式  0.00
	 */
	public static String to2(float num){
		// "##0.00" keeps one integer digit: 0.5 gives "0.50".
		String result="00.00";
		try {
			DecimalFormat fnum = new DecimalFormat("##0.00");
			result=fnum.format(num);
		} catch (NumberFormatException e) {
			Log.e("MyNumberFormat:to2", e.getMessage());
		}
		return result;
	}

	/**
	 * 格式化float的到指定显示样式  0
	 */
	public static int toInt(float num){
		DecimalFormat fnum = new DecimalFormat("##0");
		String result=fnum.format(num);
		return Integer.parseInt(result);
	}
	/**
	 * 按比最高位低一位的数量级向上取整
	 */
	public static int tobigInt(float num){
		int itemp=(int)Math.ceil(num);
		int length=(""+itemp).length();
		if(length>=2)
		{
			length=length-1;
		}
		// 1234.2 rounds up to 1235, which has four digits, so the step is 100 and the result is
		// 1300; 7.3 gives 8.
		int  afterNum=(int)Math.pow(10,length-1);
		return (int)Math.ceil(num/afterNum)*afterNum;
	}
	public static String toDistance(float num){
		String result="00.00";
		try {
			// At least two integer digits: 5.1 gives "05.10".
			DecimalFormat fnum = new DecimalFormat("##00.00");
			result=fnum.format(num);
		} catch (NumberFormatException e) {
			Log.e("MyNumberFormat:to2", e.getMessage());
		}
		return result;
	}
}
