/*
 * Converts between the band's three-alarm settings text and AlarmClock objects: getAlarmClock
 * reads hour, minute and period for alarms 1 to 3 from nine consecutive tokens, and saveAlarmClock
 * writes the same fields back in that order after a fixed header.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.AlarmClock;
import com.renvedor.hiband_f3.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ParseAlarmClock {
	public static List<AlarmClock> getAlarmClock(String result) {
		List<AlarmClock> list;
		// A null response yields a null list, not an empty one.
		if (result == null) {
			list = null;
		} else {
			String[] datas = StringUtil.string2StringArray(result);
			list = new ArrayList<AlarmClock>();
			AlarmClock alarmClock1 = new AlarmClock();
			AlarmClock alarmClock2 = new AlarmClock();
			AlarmClock alarmClock3 = new AlarmClock();
			alarmClock1.setId(1L);
			alarmClock1.setHour(datas[0]);
			alarmClock1.setMin(datas[1]);
			alarmClock1.setPeriod(datas[2]);
			alarmClock2.setId(2L);
			alarmClock2.setHour(datas[3]);
			alarmClock2.setMin(datas[4]);
			alarmClock2.setPeriod(datas[5]);
			alarmClock3.setId(3L);
			alarmClock3.setHour(datas[6]);
			alarmClock3.setMin(datas[7]);
			alarmClock3.setPeriod(datas[8]);
			list.add(alarmClock1);
			list.add(alarmClock2);
			list.add(alarmClock3);
		}
		return list;

	}

	public static String saveAlarmClock(List<AlarmClock> list) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("BB220D");
		for (AlarmClock alarmClock : list) {
			sBuffer.append(alarmClock.getHour());
			sBuffer.append(alarmClock.getMin());
			sBuffer.append(alarmClock.getPeriod());
		}
		// Four A5 bytes close the frame whatever the list size; the getters above are appended as
		// stored, with no conversion or padding.
		sBuffer.append("A5");
		sBuffer.append("A5");
		sBuffer.append("A5");
		sBuffer.append("A5");
		return sBuffer.toString();
	}

	
}
