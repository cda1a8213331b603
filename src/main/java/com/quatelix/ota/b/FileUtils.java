/*
 * Static helpers for local files: setting permission bits through an external chmod process,
 * deleting a file or a whole directory tree, rendering byte counts as readable sizes, and
 * reformatting a compact timestamp string.
 */
package com.quatelix.ota.b;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class FileUtils {
    public static boolean chmod755(String path) {
        boolean ret = false;
        if (!StringUtils.isEmpty(path)) {
            // Pass the path as a single argument so it is not split on whitespace
            String[] chmodCommand = new String[]{"chmod", "755", path};
            try {
                // Blocks until the process exits and is true only on exit status 0; an empty path
                // or a launch or wait error gives false.
                ret = Runtime.getRuntime().exec(chmodCommand).waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean deleteFile(String path) {
        if (StringUtils.isBlank(path)) {
            // A blank path, or one that no longer exists, counts as already deleted.
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return file.delete();
        }
        if (!file.isDirectory()) {
            return false;
        }
        // Children are emptied depth first so the final delete sees an empty directory; a child
        // that fails to delete is ignored here, but the last delete then returns false.
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                f.delete();
            } else if (f.isDirectory()) {
                deleteFile(f.getAbsolutePath());
            }
        }
        return file.delete();
    }

    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String wrongSize = "0.00B";
        // Zero is handled separately because "#.00" has no integer digit and would render it as
        // ".00"; for example, 1536 bytes gives 1536/1024 = 1.5, formatted as "1.50KB".
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            return df.format((double) fileS) + "B";
        }
        if (fileS < 1048576) {
            return df.format(fileS / 1024.0d) + "KB";
        }
        if (fileS < 1073741824) {
            return df.format(fileS / 1024.0d / 1024.0d) + "MB";
        }
        return df.format(fileS / 1024.0d / 1024.0d / 1024.0d) + "G";
    }

    public static String getKBByBytes(long size) {
        return String.format("%.2f", size / 1024.0d) + "K";
    }

    public static String getMBByBytes(long size) {
        return String.format("%.2f", size / 1024.0d / 1024.0d) + "MB";
    }

    public static String getSizeDesc(long bytes) {
        if (bytes <= 1024) {
            return bytes + "B";
        } else if (((bytes >> 10) >> 10) >= 1) {
            return getMBByBytes(bytes);
        } else {
            return getKBByBytes(bytes);
        }
    }

    public static String utc2Local(String utcTime) {
        if (StringUtils.isEmpty(utcTime)) {
            return null;
        }
        // Reads fixed positions: 0-3, 4-5 and 6-7 form the date joined by dashes, index 8 is
        // skipped, and 9-10 and 11-12 form hours and minutes, giving "YYYY-MM-DD HH:mm". No
        // time-zone shift is applied, and input shorter than 13 characters throws
        // StringIndexOutOfBoundsException.
        return new StringBuffer().append(utcTime.substring(0, 4)).append("-").append(utcTime.substring(4, 6)).append("-").append(utcTime.substring(6, 8)).append(" ").append(utcTime.substring(9, 11)).append(":").append(utcTime.substring(11, 13)).toString();
    }
}
