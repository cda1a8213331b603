/*
 * Converts the band's user-profile data between a string and a UserInfo bean, in both directions.
 * parseUserInfo splits a received string into fourteen fields and stores each by its fixed
 * position. formatUserInfo writes the same fields back, in the same order, after a fixed command
 * prefix.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.UserInfo;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseUser {
    public static UserInfo parseUserInfo(String result) {
        UserInfo userInfo = new UserInfo();
        // The array needs at least fourteen elements, indices 0 to 13. A shorter array throws
        // ArrayIndexOutOfBoundsException at the first missing index.
        String[] datas = StringUtil.string2StringArray(result);
        //固定使用 id = 1
        userInfo.setId(1L);
        // Each field is stored as the same string the array holds, with no conversion or range
        // check here.
        userInfo.setHeight(datas[0]);//身高
        userInfo.setWeight(datas[1]);//体重
        userInfo.setAge(datas[2]);//年龄
        userInfo.setGender(datas[3]);//性别
        userInfo.setTargetType(datas[4]);//运动目标值
        userInfo.setProduceStatus(datas[5]);//识别号
        userInfo.setStorageDensity(datas[6]);//运动储存密度
        userInfo.setStepDis(datas[7]);//步行步长
        userInfo.setRunDis(datas[8]);//跑步步长
        userInfo.setReserved1(datas[9]);//预留
        userInfo.setReserved2(datas[10]);
        userInfo.setReserved3(datas[11]);
        userInfo.setReserved4(datas[12]);
        userInfo.setReserved5(datas[13]);
        return userInfo;
    }

    public static String formatUserInfo(UserInfo userInfo) {
        StringBuffer buffer = new StringBuffer();
        // The prefix goes first, then the fields in the same order as the indices read in
        // parseUserInfo. A field moved in one method must move in the other.
        buffer.append("BB110E");
        // A getter that returns null appends the text "null", because StringBuffer.append writes
        // null that way.
        buffer.append(userInfo.getHeight());
        buffer.append(userInfo.getWeight());
        buffer.append(userInfo.getAge());
        buffer.append(userInfo.getGender());
        buffer.append(userInfo.getTargetType());
        buffer.append(userInfo.getProduceStatus());
        buffer.append(userInfo.getStorageDensity());
        buffer.append(userInfo.getStepDis());
        buffer.append(userInfo.getRunDis());
        buffer.append(userInfo.getReserved1());
        buffer.append(userInfo.getReserved2());
        buffer.append(userInfo.getReserved3());
        buffer.append(userInfo.getReserved4());
        buffer.append(userInfo.getReserved5());
        return buffer.toString();
    }

}
