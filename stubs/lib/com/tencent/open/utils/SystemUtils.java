/*
 * Stand-in for the one member of Tencent's open SDK utilities that the app calls, which no
 * registry serves here: compares two dotted version strings.
 */
package com.tencent.open.utils;

public class SystemUtils {

    /**
     * Positive when v1 is the newer version, negative when v2 is, 0 when they are the same. Parts
     * are compared as numbers ("1.10" is newer than "1.9"); a missing part counts as 0, and an
     * empty or missing version is the older.
     */
    public static int compareVersion(String v1, String v2) {
        boolean empty1 = v1 == null || v1.trim().isEmpty();
        boolean empty2 = v2 == null || v2.trim().isEmpty();
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? -1 : 1);
        }
        String[] parts1 = v1.trim().split("\\.");
        String[] parts2 = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            String p1 = i < parts1.length ? parts1[i] : "0";
            String p2 = i < parts2.length ? parts2[i] : "0";
            int result;
            try {
                result = Long.compare(Long.parseLong(p1), Long.parseLong(p2));
            } catch (NumberFormatException e) {
                result = p1.compareTo(p2);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }
}
