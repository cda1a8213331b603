package com.renvedor.hiband_f3.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast helpers.
 */
public class T {

	/** A short toast in the middle of the screen. */
	public static void showCenter(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		// Offsets of 0 put the toast at the exact centre, while showShort keeps the system's
		// default place.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showShort(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
