/*
 * Maps the band's drinking-reminder settings text to and from a DrinkWarn: a group code followed
 * by four hour, minute and period triples, thirteen tokens in all, read and written in one shared
 * order.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.DrinkWarn;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseDrinkWarn {
	public static DrinkWarn getDrinkWarn(String result) {
		DrinkWarn data;
		// Null input gives null, not an empty DrinkWarn.
		if (result == null) {
			data = null;
		} else {
			String[] datas = StringUtil.string2StringArray(result);
			data = new DrinkWarn();
			data.setGroupCode(datas[0]);
			data.setHour1(datas[1]);
			data.setMin1(datas[2]);
			data.setPeriod1(datas[3]);
			data.setHour2(datas[4]);
			data.setMin2(datas[5]);
			data.setPeriod2(datas[6]);
			data.setHour3(datas[7]);
			data.setMin3(datas[8]);
			data.setPeriod3(datas[9]);
			data.setHour4(datas[10]);
			data.setMin4(datas[11]);
			data.setPeriod4(datas[12]);
		}
		return data;
	}

	public static String setDrinkWarn(DrinkWarn data) {
		StringBuffer sBuffer = new StringBuffer();
		// Fields follow the header in the exact order getDrinkWarn reads them, so a parsed object
		// written back keeps each value in its slot; values are appended unpadded.
		sBuffer.append("BB2D0D");
		sBuffer.append(data.getGroupCode());
		sBuffer.append(data.getHour1());
		sBuffer.append(data.getMin1());
		sBuffer.append(data.getPeriod1());
		sBuffer.append(data.getHour2());
		sBuffer.append(data.getMin2());
		sBuffer.append(data.getPeriod2());
		sBuffer.append(data.getHour3());
		sBuffer.append(data.getMin3());
		sBuffer.append(data.getPeriod3());
		sBuffer.append(data.getHour4());
		sBuffer.append(data.getMin4());
		sBuffer.append(data.getPeriod4());
		return sBuffer.toString();
	}

}
