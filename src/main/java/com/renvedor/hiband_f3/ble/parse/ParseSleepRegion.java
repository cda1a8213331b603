/*
 * Parses the sleep time window reply into a map and a SleepRegion bean, then saves each value to
 * shared preferences. getSleepData calls sleepRegion to split the input with UtilAnalysis.getStr2.
 * It then copies the five fields into the bean returned by SleepRegion.getSleepRegion, stores each
 * one under the key used in the map, and logs them.
 */
package com.renvedor.hiband_f3.ble.parse;

import android.content.Context;

import com.renvedor.hiband_f3.bean.SleepRegion;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.SharedUtil;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析睡眠改变的时间区域
 */

public class ParseSleepRegion
{
    private static String TAG = "AnalysisSleep0x2425";

    /**
     * 接口返回的数据需要切割（返回参数解析开始时间，结束时间，时，分。
     */
    public static Map<String, String> sleepRegion(String sleepregion)
    {
        // The split must yield at least five elements: start hour, start minute, end hour, end
        // minute and the switch, in that order. Fewer elements throw
        // ArrayIndexOutOfBoundsException.
        String[] getStr = UtilAnalysis.getStr2(sleepregion);
        Map<String, String> map = new HashMap<String, String>();
        map.put("start_region_hour", getStr[0]);
        map.put("start_region_minute", getStr[1]);
        map.put("end_region_hour", getStr[2]);
        map.put("end_region_minute", getStr[3]);
        map.put("sleep_switch", getStr[4]);

        return map;
    }

    public static SleepRegion getSleepData(String str, Context context)
    {
        Map<String, String> map = sleepRegion(str);
        SleepRegion sleepRegion = SleepRegion.getSleepRegion();
        sleepRegion.setStart_hour_region(map.get("start_region_hour"));
        sleepRegion.setStart_minute_region(map.get("start_region_minute"));
        sleepRegion.setEnd_hour_region(map.get("end_region_hour"));
        sleepRegion.setEnd_minute_region(map.get("end_region_minute"));
        sleepRegion.setSleep_switch(map.get("sleep_switch"));
        // The preference keys are the same as the map keys, so each value is saved under the name
        // it was parsed into.
        SharedUtil.setParam(context, "start_region_hour",
                            sleepRegion.getStart_hour_region());
        SharedUtil.setParam(context, "start_region_minute",
                            sleepRegion.getStart_minute_region());
        SharedUtil.setParam(context, "end_region_hour",
                            sleepRegion.getEnd_hour_region());
        SharedUtil.setParam(context, "end_region_minute",
                            sleepRegion.getEnd_minute_region());
        SharedUtil.setParam(context, "sleep_switch",
                            sleepRegion.getSleep_switch());

        L.e(TAG, sleepRegion.getStart_hour_region() + "");
        L.e(TAG, sleepRegion.getStart_minute_region() + "");
        L.e(TAG, sleepRegion.getEnd_hour_region() + "");
        L.e(TAG, sleepRegion.getEnd_minute_region() + "");
        L.e(TAG, sleepRegion.getSleep_switch() + "");
        return sleepRegion;
    }
}
