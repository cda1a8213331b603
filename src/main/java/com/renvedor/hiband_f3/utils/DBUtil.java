package com.renvedor.hiband_f3.utils;

import com.renvedor.hiband_f3.App;
import com.renvedor.hiband_f3.manager.DBManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Backs the database up after a sync.
 */
public class DBUtil {

	/** Copies the database file to the app's folder on external storage. */
	public static void copyDBToSDcrad() {
		App app = App.getInstance();
		File db = app.getDatabasePath(DBManager.dbName);
		File dir = app.getExternalFilesDir(null);
		// There is nothing to copy when no database exists yet or external storage is not
		// available.
		if (!db.exists() || dir == null) {
			return;
		}
		try (InputStream in = new FileInputStream(db);
			 OutputStream out = new FileOutputStream(new File(dir, DBManager.dbName))) {
			byte[] buffer = new byte[8192];
			int n;
			// read gives -1 at the end. An earlier backup is overwritten, and both streams close
			// even on failure.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			L.e("DBUtil", "copy failed " + e);
		}
	}
}
