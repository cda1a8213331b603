/*
 * Splits hex-like text into two-character fields after a six-character prefix, and repeats the bit
 * and binary-to-hex helpers found in StringUtil. All methods are static and share no state.
 */
package com.renvedor.hiband_f3.utils;

public class UtilAnalysis {

	/**
	 * StringBuffer.delete clamps its end index, so input shorter than six characters gives an
	 * empty array. An odd trailing character is dropped; for example, "AABBCC1122D" gives
	 * ["11","22"].
	 */
	public static String[] getStr(String data) {

		StringBuffer sb = new StringBuffer(data);
		sb.delete(0, 6);

		String Data = sb.toString();
		int length = Data.length() / 2;
		String getStr[] = new String[Data.length() / 2];
		for (int i = 0; i < length; i++) {
			getStr[i] = Data.substring(i * 2, i * 2 + 2);

		}
		return getStr;

	}

	/**
	 * Unlike getStr, substring(6) throws on input shorter than six characters. The remainder is
	 * also printed to standard output.
	 */
	public static String[] getStr2(String data) {
		String Data = data.substring(6);
		System.out.println(Data);
		int length = Data.length() / 2;
		String getStr[] = new String[Data.length() / 2];
		for (int i = 0; i < length; i++) {
			getStr[i] = Data.substring(i * 2, i * 2 + 2);

		}
		return getStr;

	}
	public static int get(int num, int index) {
		return (num & (1 << index)) >> index;
	}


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

}
