package com.renvedor.hiband_f3.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;

/**
 * Files the app keeps: update packages and the profile photo.
 */
public class FileUtils {

	public static boolean fileIsExists(String path) {
		// A directory or an empty path counts as absent.
		return !TextUtils.isEmpty(path) && new File(path).isFile();
	}

	/** The picture at path, or null when there is none. */
	public static Bitmap readerBitmap(String path) {
		// decodeFile also gives null for a file it cannot decode.
		return fileIsExists(path) ? BitmapFactory.decodeFile(path) : null;
	}
}
