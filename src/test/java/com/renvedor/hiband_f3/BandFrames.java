package com.renvedor.hiband_f3;

import com.renvedor.band.BandStandIn;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Builds band frames for tests, in the band's own encoding (hex text, dates as BCD). */
public final class BandFrames {
    private BandFrames() {
    }

    /** yyMMdd of the day that lies the given number of days before today */
    public static String bandDay(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries the subtraction across month and year ends.
        calendar.add(Calendar.DATE, -daysAgo);
        // Two-digit year, month and day, e.g. "yyMMdd" gives six digits with no separators.
        return new SimpleDateFormat("yyMMdd").format(calendar.getTime());
    }

    /** BBB110: date, index (02 = last), mode, kcal, steps, metres, time in 2 s units, check byte */
    public static String totals(int daysAgo, String mode, int kcal, int steps, int metres, int minutes) {
        // Time is in 2 s units, so minutes are multiplied by 30; 30 minutes gives 900, written
        // "0384". kcal, steps and metres take three bytes each, and the check byte is left as 00.
        return String.format("BBB110%s02%s%06X%06X%06X%04X00", bandDay(daysAgo), mode, kcal, steps, metres, minutes * 30);
    }

    /**
     * times("A5", 3) gives "A5A5A5"; an n of 0 or less gives "".
     */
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
            // Only ASCII text fits here. A character above 0xFF would print more than two digits.
            builder.append(String.format("%02X", (int) c));
        }
        return builder.toString();
    }

    /** The band's answers to a sync's settings orders; each caller gives BB2700, the switches. */
    public static BandStandIn answerSettings(BandStandIn band) {
        // Each answer pairs an order prefix with the frames sent back for it; BB2E00 gets two
        // frames.
        return band.answer("BB7300", "BBF30400010500")
                .answer("BB7100", "BBF10108")
                .answer("BB5901AA", "BBD901AA")
                .answer("BB2107", "BBA10700000000000000")
                .answer("BB1200", "BB891C3DD5E4CEBE0833C0F7AC8E551E96")
                .answer("BB2300", "BB047C1E33801D61750ED8130D70D1E6")
                .answer("BB4500", "BBC506B4AAAA55A5A5")
                .answer("BB2B00", "BBAB09AA006409001200" + "3C1F")
                .answer("BB2900", "BBA90400000000")
                .answer("BB2E00", "BBAE0D010800FF0A00FF0C00FF0E00FF", "BBBA889080E3DB7DA77D3B4C6C12EE6A")
                .answer("BB3500", "BB8DA970D8EC9977ADD53743")
                .answer("BB2500", "BBA50516000700AA");
    }
}
