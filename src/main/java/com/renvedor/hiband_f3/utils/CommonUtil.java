/*
 * Independent static helpers for formatting byte sizes, reformatting a compact timestamp, running
 * chmod, and deleting files or whole directory trees.
 */
package com.renvedor.hiband_f3.utils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

public class CommonUtil {
	/**
	 * Thresholds are 1024, 1024² and 1024³. Zero gets its own case because "#.00" would print
	 * ".00". For example, 1536 gives "1.50KB" and 512 gives "512.00B".
	 */
	public static String formatFileSize(long fileSize) {
		String fileSizeString = "";
		DecimalFormat df = new DecimalFormat("#.00");
		if (fileSize == 0) {
			fileSizeString = "0.00B";
		} else if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + "G";
		}
		return fileSizeString;
	}

	// chmod 755
	public static boolean chmod755(String filePath) {
		boolean isSuccess = false;
		if (!StringUtils.isEmpty(filePath)) {
			try {
				String[] command = {"chmod", "755", filePath};
				Runtime runtime = Runtime.getRuntime();
				// Success means chmod ran to its end with exit code 0.
				isSuccess = runtime.exec(command).waitFor() == 0;
			} catch (IOException | InterruptedException e) {
				// Any IOException or interruption leaves the result false.
				e.printStackTrace();
			}
		}

		return isSuccess;
	}

	/**
	 * 格式化utc的时间
	 * 20151207T102242
	 * 
	 * @param utcTime
	 * @return
	 */
	public static String utc2Local(String utcTime) {
		// Expects the form yyyyMMdd'T'HHmmss and only rearranges characters, dropping the seconds.
		// "20151207T102242" gives "2015-12-07 10:22". A string shorter than 13 chars throws
		// StringIndexOutOfBoundsException.
		if (StringUtils.isEmpty(utcTime)) {
			return null;
		}
		StringBuffer timeStringBuffer = new StringBuffer();
		timeStringBuffer.append(utcTime.substring(0, 4));
		timeStringBuffer.append("-");
		timeStringBuffer.append(utcTime.substring(4, 6));
		timeStringBuffer.append("-");
		timeStringBuffer.append(utcTime.substring(6, 8));
		timeStringBuffer.append(" ");
		timeStringBuffer.append(utcTime.substring(9, 11));
		timeStringBuffer.append(":");
		timeStringBuffer.append(utcTime.substring(11, 13));
		return timeStringBuffer.toString();
	}
	
	public static String getSizeDesc(long byteCount) {
		// 1024 gives "1024B", 1025 gives "1.00K", and 1048576 gives "1.00MB". The unit spelling
		// "K" differs from formatFileSize, and String.format follows the default locale's decimal
		// sign.
		return byteCount <= 1024 ? String.valueOf(byteCount) + "B" : (byteCount > 1024 && byteCount < 1024 * 1024) ? getKBByBytes(byteCount) : getMBByBytes(byteCount);
	}

	public static String getMBByBytes(long byteCount) {
		double kb = byteCount / 1024.0;
		double mb = kb / 1024.0;
		return String.format("%.2f", mb) + "MB";
	}

	public static String getKBByBytes(long byteCount) {
		double kb = byteCount / 1024.0;
		return String.format("%.2f", kb) + "K";

	}
	
	/**
	 * 删除单个文件或删除指定目录下的所有文件
	 * 
	 * @param filePath
	 *            文件名（全路径）或目录（全路径）
	 * @return true-删除成功，false-删除失败
	 */
	public static boolean deleteFile(String filePath) {
		// Starts as true, so a blank path or a path that does not exist reports success. For a
		// directory, child results are ignored and the final result is the directory's own delete,
		// which fails if any child remained.
		boolean result = true;
		// 判断文件或目录是否为空
		if (!isBlank(filePath)) {
			File file = new File(filePath);
			// 判断文件或目录是否存在
			if (file.exists()) {
				// 如果是文件
				if (file.isFile()) {
					result = file.delete();
				} else {
					// 如果是目录
					if (file.isDirectory()) {
						File[] files = file.listFiles();
						for (File existsFile : files) {
							if (existsFile.isFile()) {
								existsFile.delete();
							} else {
								if (existsFile.isDirectory()) {
									deleteFile(existsFile.getAbsolutePath());
								}
							}
						}
						// 删除完指定目录下的所有文件后，删除目录本身
						result = file.delete();
					} else {
						result = false;
					}
				}
			}
		}
		return result;
	}

	public static boolean isBlank(String str) {
		// A string of only whitespace counts as blank.
		return str == null || str.trim().length() == 0;
	}

}
