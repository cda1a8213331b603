/*
 * Reads the display size from the context's metrics and draws the activity's window into a PNG
 * file under the share cache folder. When the window has not been laid out yet, the screenshot
 * uses the display size instead.
 */
package com.renvedor.hiband_f3.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import com.renvedor.hiband_f3.manager.ShareManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen size and screenshots.
 */
public class ScreenUtil {

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}

	/** Saves a picture of the screen under ShareManager.CACHE_DIR and gives its path; "" when it fails. */
	public static String shootLoacleView(Activity activity) {
		View view = activity.getWindow().getDecorView();
		// A window not yet laid out reports 0, which createBitmap rejects, so the display size
		// stands in for it.
		int width = view.getWidth() > 0 ? view.getWidth() : getScreenWidth(activity);
		int height = view.getHeight() > 0 ? view.getHeight() : getScreenHeight(activity);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File dir = new File(ShareManager.CACHE_DIR);
		// The millisecond stamp gives each shot its own name.
		File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
		// The folder is made on first use; if it neither exists nor can be made, no file is
		// written.
		if (!dir.isDirectory() && !dir.mkdirs()) {
			return "";
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return file.getPath();
		} catch (IOException e) {
			L.e("ScreenUtil", "screenshot failed " + e);
			return "";
		}
	}
}
