/*
 * Reads a one-byte hex weekday mask, where bit 0x01 is Monday and each higher bit up to 0x40 is
 * the next day through Sunday. It appends the Chinese name of each set day, each name followed by
 * 、.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.Week;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseWeek {

    public static void getWeek(String hexResult) {
        //  星期设置规则：一字节8bit，最低位(0x01)为星期一，依次到0x40为星期日
        String binaryStr = StringUtil.hexString2binaryString(hexResult);//转二进制
        char[] chars = binaryStr.toCharArray();
        Week week = new Week();
        StringBuffer buffer = new StringBuffer();
        // In an eight-character binary string, index 7 is the lowest bit, so indices 7 down to 1
        // map to Monday through Sunday, and index 0 is not read. For example, "01000001" yields
        // Monday and Sunday. A string shorter than eight characters throws
        // ArrayIndexOutOfBoundsException.
        buffer.append(chars[7] == '1' ? "星期一、" : "");
        buffer.append(chars[6] == '1' ? "星期二、" : "");
        buffer.append(chars[5] == '1' ? "星期三、" : "");
        buffer.append(chars[4] == '1' ? "星期四、" : "");
        buffer.append(chars[3] == '1' ? "星期五、" : "");
        buffer.append(chars[2] == '1' ? "星期六、" : "");
        buffer.append(chars[1] == '1' ? "星期日、" : "");

    }

    public static void setWeek() {

    }
}
