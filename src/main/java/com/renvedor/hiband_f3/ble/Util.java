package com.renvedor.hiband_f3.ble;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.renvedor.hiband_f3.App;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The packet log the band link writes during a sync, and the media keys the band's music buttons
 * press.
 */
public class Util {
	/** The packet log, in the app's files folder on external storage. */
	public static String MYLOGFILEName = "ble_log.txt";

	/**
	 * Each call appends one line of the form "time level tag text". Nothing is written when
	 * external storage is unavailable.
	 */
	public static void writeLogtoFile(String level, String tag, String text) {
		File file = logFile(MYLOGFILEName);
		if (file == null) {
			return;
		}
		// A new formatter is made on every call because SimpleDateFormat is not thread-safe.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// The writer opens in append mode, and try-with-resources closes it even when writing
		// fails.
		try (FileWriter writer = new FileWriter(file, true)) {
			writer.write(time + " " + level + " " + tag + " " + text + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void deleteFile(String fileName) {
		File file = logFile(fileName);
		if (file != null && file.exists()) {
			file.delete();
		}
	}

	private static File logFile(String fileName) {
		// getExternalFilesDir returns null when shared storage is not available.
		File dir = App.getInstance().getExternalFilesDir(null);
		return dir == null ? null : new File(dir, fileName);
	}

	/** Presses and releases a media key for whatever player is active. */
	public static void broadcastMediaKeyIntents(Context context, int keyCode) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		long now = SystemClock.uptimeMillis();
		// Down and up share one timestamp, so the player sees a single press.
		audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
	}
}
