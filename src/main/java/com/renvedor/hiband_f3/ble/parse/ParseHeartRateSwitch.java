/*
 * Converts between the band's heart-rate settings text and a HeartRateSwitch with fixed id 1: six
 * tokens, of which only the first, the warning value, is converted between hex and decimal.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.HeartRateSwitch;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.StringUtil;

public class ParseHeartRateSwitch {
	public static HeartRateSwitch getHeartRateSwitch(String result) {
		// Logs the raw text, each token and the token count before parsing.
		L.e("ssss","heartRateSwitch--"+result);
		String[] datas = StringUtil.string2StringArray(result);
		for(int i = 0;i < datas.length;i++){
			L.e("datas", datas[i]);
		}
		HeartRateSwitch heartRateSwitch = new HeartRateSwitch();
		L.e("ssss",datas.length+"");
		heartRateSwitch.setId(1L);
		// Hex to decimal text, so "78" becomes "120".
		heartRateSwitch.setWarningValue(String.valueOf(Integer.parseInt(
				datas[0], 16)));
		heartRateSwitch.setWarningSwitch(datas[1]);
		heartRateSwitch.setAllDaySwitch(datas[2]);
		heartRateSwitch.setMearsureSwitch(datas[3]);
		heartRateSwitch.setReserved1(datas[4]);
		heartRateSwitch.setReserved2(datas[5]);
		return heartRateSwitch;
	}

	public static String setHeartRateSwitch(HeartRateSwitch heartRateSwitch) {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append("BB4406");
		String warningValue = Integer.toHexString(Integer
				.parseInt(heartRateSwitch.getWarningValue()));
		// Pads a single hex digit, so 9 becomes "09"; values of 256 and above give three digits
		// and are sent as they are.
		if (warningValue.length() == 1) {
			sBuffer.append("0" + warningValue);
		} else {
			sBuffer.append(warningValue);
		}
		sBuffer.append(heartRateSwitch.getWarningSwitch());
		sBuffer.append(heartRateSwitch.getAllDaySwitch());
		sBuffer.append(heartRateSwitch.getMearsureSwitch());
		sBuffer.append(heartRateSwitch.getReserved1());
		sBuffer.append(heartRateSwitch.getReserved2());
		return sBuffer.toString();
	}
}
