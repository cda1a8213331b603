package com.renvedor.hiband_f3.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Byte and contact helpers.
 */
public class DataUtil {

	/** "0aFF" to {0x0a, (byte) 0xff}; upper or lower case, two digits a byte. */
	public static byte[] hexStringToBytes(String hexString) {
		if (hexString == null || hexString.isEmpty()) {
			return null;
		}
		// An odd last digit is left out, so "abc" gives one byte. A pair that is not hex throws
		// NumberFormatException.
		int length = hexString.length() / 2;
		byte[] bytes = new byte[length];
		for (int i = 0; i < length; i++) {
			bytes[i] = (byte) Integer.parseInt(hexString.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	/** The contact's name for a phone number, or the number itself when no contact has it. */
	public static String getContactName(Context context, String phoneNumber) {
		if (phoneNumber == null || phoneNumber.isEmpty()) {
			return phoneNumber;
		}
		// Encoding keeps characters such as '+' and '#' from breaking the lookup path.
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri,
					new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(0);
			}
		} catch (SecurityException e) {
			L.e("DataUtil", "no contacts permission");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return phoneNumber;
	}
}
