package com.renvedor.hiband_f3;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Builds band frames for tests, in the band's own encoding (hex text, dates as BCD). */
public final class BandFrames {
    private BandFrames() {
    }

    /** yyMMdd of the day that lies the given number of days before today */
    public static String bandDay(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("yyMMdd").format(calendar.getTime());
    }

    /** BBB110: date, index (02 = last), mode, kcal, steps, metres, time in 2 s units, check byte */
    public static String totals(int daysAgo, String mode, int kcal, int steps, int metres, int minutes) {
        return String.format("BBB110%s02%s%06X%06X%06X%04X00", bandDay(daysAgo), mode, kcal, steps, metres, minutes * 30);
    }

    public static String times(String text, int n) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < n; i++) {
            builder.append(text);
        }
        return builder.toString();
    }

    /** Text as the band receives it: its bytes in upper-case hex. */
    public static String ascii(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            builder.append(String.format("%02X", (int) c));
        }
        return builder.toString();
    }

    public static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
