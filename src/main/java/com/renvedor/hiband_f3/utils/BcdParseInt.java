/*
 * Turns integers into zero-padded hex or decimal strings for transfer, and rounds quotients and
 * percentages for display. Every method is static and stands alone.
 */
package com.renvedor.hiband_f3.utils;

import java.text.DecimalFormat;

/**
 * Bcd 码的解析
 */
public class BcdParseInt {
    /**
     * 将数字转换成16进制传输
     */
    public static String toHex16String(int num) {
        // Pads only to two digits: 10 gives "0a", 255 gives "ff", and 256 stays "100". Negative
        // numbers give eight hex digits.
        String snum = Integer.toHexString(num);
        switch (snum.length()) {
            case 1:
                snum = "0" + snum;
                break;


        }
        return snum;
    }

    /**
     * 将数字转换成10进制传输
     */
    public static String to10String(int num) {
        // 7 gives "07". "-5" is already two characters long, so it is not padded.
        String snum = "" + num;
        switch (snum.length()) {
            case 1:
                snum = "0" + snum;
                break;
        }
        return snum;
    }

    /**
     * 将数字转换成16进制传输，补足6位
     */
    public static String toHex16Strings(int num) {
        // Pads to six digits: 8000 gives "001f40" and 0 gives "000000". Longer results are
        // returned as they are.
        String snum = Integer.toHexString(num);
        switch (snum.length()) {
            case 5:
                snum = "0" + snum;
                break;
            case 4:
                snum = "00" + snum;
                break;
            case 3:
                snum = "000" + snum;
                break;
            case 2:
                snum = "0000" + snum;
                break;
            case 1:
                snum = "00000" + snum;
                break;
        }
        return snum;
    }

    /**
     * 得到两个数的除法结果
     */
    public static String getDivid(float num1, float num2) {
        // 1/3 gives "0.33". DecimalFormat's default rounding is HALF_EVEN.
        float num = num1 / num2;
        DecimalFormat df = new DecimalFormat("0.00");
        String result = df.format(num);
        return result;
    }

    /**
     * 得到百分比结果
     */
    public static int getRunPercent(int num1, int num2) {
        // The cast truncates: 2/3 gives 0.666… and so 66. With num2 = 0, a positive num1 casts to
        // Integer.MAX_VALUE and 0/0 casts to 0.
        int percent = (int) (getDividPercent(num1, num2) * 100);
        return percent;
    }

    /**
     * 得到百分比浮点结果
     */
    public static float getDividPercent(int num1, int num2) {
        float result = (float) num1 / num2;
        return result;

    }

    /**
     * 除以1000并保留2位小数
     */
    public static float getDividInt3(int num1) {
        float result;
        // Scales to thousands and keeps two decimals: 12340 gives 12.34, and 1500 gives 1.5.
        result = (float) (Math.round(num1) / 1000.00);
        return ((float) (Math.round(result * 100)) / 100);
    }

    /**
     * 保留2位小数
     */
    public static float getDecimal(double value) {
        // Rounds half up through Math.round: 3.14159 gives 3.14, and 2.675 depends on its double
        // value.
        float result = (float) Math.round(value * 100) / 100;
        return result;

    }
}
