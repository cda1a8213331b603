/*
 * Null-tolerant equality and ordering helpers, plus element-by-element copies between boxed and
 * primitive int and long arrays.
 */
package com.quatelix.ota.b;

public class ObjectUtils {
    public static boolean isEquals(Object actual, Object expected) {
        if (actual == expected) {
            return true;
        }
        if (actual == null) {
            return expected == null;
        } else {
            return actual.equals(expected);
        }
    }

    public static int[] transformIntArray(Integer[] a) {
        int[] b = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            // Unboxing throws NullPointerException if any element is null; the same holds in
            // transformLongArray below.
            b[i] = a[i];
        }
        return b;
    }

    public static Integer[] transformIntArray(int[] a) {
        Integer[] b = new Integer[a.length];
        for (int i = 0; i < a.length; i++) {
            b[i] = a[i];
        }
        return b;
    }

    public static long[] transformLongArray(Long[] a) {
        long[] b = new long[a.length];
        for (int i = 0; i < a.length; i++) {
            b[i] = a[i];
        }
        return b;
    }

    public static Long[] transformLongArray(long[] a) {
        Long[] b = new Long[a.length];
        for (int i = 0; i < a.length; i++) {
            b[i] = a[i];
        }
        return b;
    }

    public static <V> int compare(V a, V b) {
        if (a == null) {
            if (b == null) {
                return 0;
            }
            return -1;
        } else if (b == null) {
            return 1;
        } else {
            // Nulls sort before any non-null value; otherwise a is cast to Comparable, so a type
            // that does not implement it throws ClassCastException.
            return ((Comparable) a).compareTo(b);
        }
    }
}
