/*
 * Moves the band's alert-switch settings from a received string into a WarnSwitch bean, and from
 * the bean into an outgoing command string. getWarnStatus reads eight fields by position.
 * setWarnStatus appends the same eight fields in the same order after a fixed prefix.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.WarnSwitch;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseWarnSwitch {
    private static String TAG = "ParseWarnSwitch";

    public static WarnSwitch getWarnStatus(String result) {
        if (result == null) {
            return null;
        }
        // The array needs at least eight elements. Each value is stored unchanged as a string.
        String[] datas = StringUtil.string2StringArray(result);
        WarnSwitch warnSwitch = new WarnSwitch();
        // The id is always 1, so every parse produces the same key.
        warnSwitch.setId(1L);
        warnSwitch.setMessage(datas[0]);// 短信
        warnSwitch.setShock(datas[1]);  //震动
        warnSwitch.setPhone(datas[2]);  //来电
        warnSwitch.setEms(datas[3]);    //邮件
        warnSwitch.setAnitLostPhone(datas[4]);//防丢手机
        warnSwitch.setAnitLostBand(datas[5]);//防丢手环
        warnSwitch.setBrightScreen(datas[6]);//亮屏选择
        // Logs the bright-screen value at error level under this class's tag.
        L.e(TAG,datas[6]+"");
        warnSwitch.setReserved(datas[7]);//预留
        return warnSwitch;
    }

    public static String setWarnStatus(WarnSwitch warnSwitch) {
        StringBuffer buffer = new StringBuffer();
        // The field order here must stay aligned with the indices read in getWarnStatus.
        buffer.append("BB2608");
        buffer.append(warnSwitch.getMessage());
        buffer.append(warnSwitch.getShock());
        buffer.append(warnSwitch.getPhone());
        buffer.append(warnSwitch.getEms());
        buffer.append(warnSwitch.getAnitLostPhone());
        buffer.append(warnSwitch.getAnitLostBand());
        buffer.append(warnSwitch.getBrightScreen());
        buffer.append(warnSwitch.getReserved());
        return buffer.toString();
    }
}
