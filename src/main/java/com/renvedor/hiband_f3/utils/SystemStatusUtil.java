package com.renvedor.hiband_f3.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Status bar colour.
 */
public class SystemStatusUtil {

	/** Tints the status bar with the given colour resource, where the system allows it. */
	public static void setTranslucentStatus(Activity activity, int colorRes) {
		// The status bar colour can be set only from API 21, and earlier versions keep their own.
		if (Build.VERSION.SDK_INT >= 21) {
			activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
		}
	}
}
