/*
 * Shifts a colon-separated MAC address up or down by one by treating its twelve hex digits as one
 * 48-bit number, then splits the result into 32-bit low and 16-bit high halves, zero-pads them to
 * 8 and 4 digits and rebuilds six upper-case pairs.
 */
package com.renvedor.hiband_f3.ble;

import android.annotation.SuppressLint;

public class MacAddressChange {
	public static int hexing, hexing2;

	@SuppressLint("DefaultLocale")
	public static String macAddressAdd(String _macaddress) {
		_macaddress = _macaddress.replace(":", "");
		System.out.println(_macaddress);
		long hex = StringtoHex(_macaddress);
		hex++;
		// The mask is 0xFFFFFFFF; bits above 47 fall outside the 0xffff mask below, so
		// FF:FF:FF:FF:FF:FF plus one wraps to 00:00:00:00:00:00.
		hexing = (int) (hex & ((long) 2 * Integer.MAX_VALUE + 1));
		hexing2 = (int) ((hex >> 32) & 0xffff);
		String hexStr = Integer.toHexString(hexing);
		String hexStr2 = Integer.toHexString(hexing2);

		int len1 = hexStr.length();
		for (int i = len1; i < 8; i++) {
			hexStr = "0" + hexStr;
		}
		int len2 = hexStr2.length();
		for (int i = len2; i < 4; i++) {
			hexStr2 = "0" + hexStr2;
		}
		hexStr = hexStr2 + hexStr;
		String mum = "";
		for (int i = 0; i < 6; i++) {
			String temp = hexStr.substring(0 + i * 2, 2 + i * 2);
			mum = mum + temp + ":";

		}
		// Six pairs with colons make 18 characters, and keeping 17 drops the trailing colon.
		mum = mum.substring(0, 17);
		return mum.toUpperCase();
	}

	// 对mac地址进行运算 －1操作
	public static String macAddressReduce(String _macaddress) {
		_macaddress = _macaddress.replace(":", "");
		System.out.println(_macaddress);
		long hex = StringtoHex(_macaddress);
		// At 00:00:00:00:00:00 this gives -1, whose masked halves come out as FF:FF:FF:FF:FF:FF.
		hex--;
		hexing = (int) (hex & ((long) 2 * Integer.MAX_VALUE + 1));
		hexing2 = (int) ((hex >> 32) & 0xffff);
		String hexStr = Integer.toHexString(hexing);
		String hexStr2 = Integer.toHexString(hexing2);

		int len1 = hexStr.length();
		for (int i = len1; i < 8; i++) {
			hexStr = "0" + hexStr;
		}
		int len2 = hexStr2.length();
		for (int i = len2; i < 4; i++) {
			hexStr2 = "0" + hexStr2;
		}
		hexStr = hexStr2 + hexStr;
		String mum = "";
		for (int i = 0; i < 6; i++) {
			String temp = hexStr.substring(0 + i * 2, 2 + i * 2);
			mum = mum + temp + ":";

		}
		mum = mum.substring(0, 17);
		return mum.toUpperCase();
	}

	public static long StringtoHex(String _str) {
		long _temp = 0;
		int _len = _str.length();
		for (int i = 0; i < _len; i++) {
			_temp <<= 4;
			char _chr = _str.charAt(i);
			long _temp2 = chartoInt(_chr);
			_temp |= _temp2;
		}
		return _temp;
	}

	public static long chartoInt(char chr) {
		// Characters that are not hex digits yield 0xffff, which sets the low 16 bits when
		// StringtoHex ORs it in.
		long _temp = 0xffff;
		if (chr < '0') {
			_temp = 0xffff;
		} else if (chr <= '9') {
			_temp = chr - '0';
		} else if (chr <= 'f' && chr >= 'a') {
			_temp = (chr - 'a') + 10;
		} else if (chr <= 'F' && chr >= 'A') {
			_temp = (chr - 'A') + 10;
		}
		return _temp;
	}
}
