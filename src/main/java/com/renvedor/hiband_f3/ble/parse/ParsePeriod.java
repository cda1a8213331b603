/*
 * Converts a one-byte weekday mask between its hex form and a Week bean. Bit0 through bit6 are
 * Monday through Sunday, and bit7 is reserved.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.Week;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParsePeriod {
    /**
     * 解析星期 bit0~bit6依次表示星期一到星期天 bit7预留
     */
    public static Week parsePeriod(String hex){
        String binary= StringUtil.hexString2binaryString(hex);
        // The binary string is read most significant bit first, so chars[7] is bit0 (Monday) and
        // chars[0] is bit7; it needs at least eight characters. For "00000011", Monday and Tuesday
        // are '1'.
        char [] chars=binary.toCharArray();
        Week period=new Week();
        period.setMon(chars[7]);
        period.setTue(chars[6]);
        period.setWed(chars[5]);
        period.setThe(chars[4]);
        period.setFri(chars[3]);
        period.setSat(chars[2]);
        period.setSun(chars[1]);
        period.setReserved(chars[0]);
        return period;
    }

    public static String formatPeriod(Week period){
        // Appends from bit7 down to bit0, the reverse of parsePeriod's reads, so the two methods
        // convert back and forth.
        StringBuffer buffer=new StringBuffer();
        buffer.append(period.getReserved());
        buffer.append(period.getSun());
        buffer.append(period.getSat());
        buffer.append(period.getFri());
        buffer.append(period.getThe());
        buffer.append(period.getWed());
        buffer.append(period.getTue());
        buffer.append(period.getMon());
        return StringUtil.binaryString2hexString(buffer.toString());

    }
}
