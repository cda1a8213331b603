/*
 * Turns dp and sp sizes into whole pixels through the context's display metrics, for layout and
 * drawing code.
 */
package com.renvedor.hiband_f3.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels.
 */
public class PxUtil {

	public static int dpToPx(int dp, Context context) {
		// The cast drops the fraction: 3 dp at density 1.5 is 4.5, which becomes 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}

	public static int spToPx(int sp, Context context) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}
}
