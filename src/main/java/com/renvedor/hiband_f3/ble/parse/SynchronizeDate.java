/*
 * Builds the clock-sync command string. It starts with a fixed prefix, then the current year,
 * month, day, hour, minute and second as formatted by the yy-MM-dd-HH-mm-ss pattern, then a
 * weekday code with a single bit set.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.utils.CalendarUtil;

import java.util.Date;

public class SynchronizeDate {
    private static String SIMPLE_FORMAT = "yy-MM-dd-HH-mm-ss";

    public static String getDate() {
        String weekCode = "01";
        // Every field in the pattern is numeric, so splitting on "-" gives six parts, which are
        // appended in order with no separators.
        String[] strs = CalendarUtil.getNowTime(new Date(), SIMPLE_FORMAT).split("-");
        StringBuffer buffer = new StringBuffer();
        buffer.append("BB2107");
        for (int i = 0; i < strs.length; i++) {
            //依次拼接 年、月、日、时、分、秒
            buffer.append(strs[i]);
        }
        //设置星期
        int week = CalendarUtil.getDayOfWeek();
        //把当前星期转化为规则对应的数值
        switch (week) {
            case 1://星期一
                weekCode = "01";
                break;
            case 2://星期二
                weekCode = "02";
                break;
            case 3://星期三
                weekCode = "04";
                break;
            case 4://星期四
                weekCode = "08";
                break;
            case 5://星期五
                weekCode = "10";
                break;
            case 6://星期六
                weekCode = "20";
                break;
            case 7://星期日
                weekCode = "40";
                break;
        }
        buffer.append(weekCode);
        return buffer.toString();

    }


}
