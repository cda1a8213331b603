package com.renvedor.hiband_f3.utils;

import android.util.Log;

/**
 * Log wrapper; messages go to logcat under the given tag, or under "hiband" when none is given.
 */
public class L {
	private static final String TAG = "hiband";

	public static void e(String msg) {
		// String.valueOf logs a null message as "null" instead of passing null to Log.
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
