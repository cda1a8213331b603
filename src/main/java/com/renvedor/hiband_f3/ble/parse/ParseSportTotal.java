/*
 * Decodes the accumulated sport reply for one day into a TotalSportBean, and builds the command
 * that asks for a day's records. getTotalSport splits the input with UtilAnalysis.getStr, and
 * analysisTotalSport turns fixed positions into date text and hex-parsed totals. The values then
 * go into the bean from TotalSportBean.getActualInstance.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.TotalSportBean;
import com.renvedor.hiband_f3.manager.DataManager;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.util.HashMap;
import java.util.Map;

/**
 * 累计运动参数设置解析 实际运动模式，总卡路里数，总步数，总距离，时间
 * 用于上传的数据
 * 
 */

public class ParseSportTotal {

	/**
	 * Gets a new map on each analysisTotalSport call and is shared across calls, so it holds only
	 * the last parse. getTotalSport reads a local variable of the same name.
	 */
	private static Map<String, Object> map;

	private static String TAG = "actualRunning";

	private static Map<String, Object> analysisTotalSport(String[] getStr) {
		map = new HashMap<String, Object>();
		String total_calories = "";
		String total_steps = "";
		String total_distances = "";
		String total_minutes = "";
		// The input needs at least 17 elements: date in 0 to 2, index in 3 and model in 4. Then
		// come three-element calories, steps and distance and a two-element time, each read
		// high-order first as hex.
		map.put("year", "20" + getStr[0]);
		map.put("month", getStr[1]);
		map.put("day", getStr[2]);
		map.put("dates", "20" + getStr[0] + getStr[1] + getStr[2]);
		map.put("actual_index", getStr[3]);
		map.put("actual_run_model", getStr[4]);
		total_calories = total_calories + getStr[5];
		total_calories = total_calories + getStr[6];
		total_calories = total_calories + getStr[7];
		map.put("total_calories", Integer.parseInt(total_calories, 16));
		total_steps = total_steps + getStr[8];
		total_steps = total_steps + getStr[9];
		total_steps = total_steps + getStr[10];
		map.put("total_steps", Integer.parseInt(total_steps, 16));
		total_distances = total_distances + getStr[11];
		total_distances = total_distances + getStr[12];
		total_distances = total_distances + getStr[13];
		// Distance is stored raw here and is scaled through BcdParseInt.getDividInt3 only when it
		// is set on the bean.
		map.put("total_distance", Integer.parseInt(total_distances, 16));
		total_minutes = total_minutes + getStr[14];
		total_minutes = total_minutes + getStr[15];
		// Time is integer-divided by 30, so "0708" (1800) gives 60.
		map.put("total_minute", Integer.parseInt(total_minutes, 16) / 30);
		// The check code is kept but is not verified or copied to the bean.
		map.put("Check_code_total_minute", getStr[16]);
		return map;
	}

	/**
	 * 获取累计运动数据
	 */
	public static TotalSportBean getTotalSport(String data) {
		TotalSportBean actualRunning = TotalSportBean.getActualInstance();
		String[] getStr = UtilAnalysis.getStr(data);
		Map<String, Object> map = analysisTotalSport(getStr);
		actualRunning.setnYear((String) map.get("year"));
		actualRunning.setnMonth((String) map.get("month"));
		actualRunning.setnDay((String) map.get("day"));
		actualRunning.setnIndex((String) map.get("actual_index"));
		L.e(TAG, map.get("total_minute") + "");
		L.e(TAG, map.get("total_steps").toString());
		L.e(TAG, map.get("total_calories").toString());
		actualRunning.setnTime((int) map.get("total_minute"));
		actualRunning.setnSteps((int) map.get("total_steps"));
		actualRunning.setnCalories((int) map.get("total_calories"));
		actualRunning.setnDistance(BcdParseInt.getDividInt3((int) map.get("total_distance")));
		L.e(TAG, map.get("total_distance").toString());
		L.e(TAG, BcdParseInt.getDividInt3((int) map.get("total_distance")) + "");
		actualRunning.setnDates((String) map.get("dates"));
		actualRunning.setnType((String) map.get("actual_run_model"));
		
		return actualRunning;// 返回当前总运动的数据实体
	}

	/**
	 * 生成发送天数的指令，读取当天运动详情数据
	 */
	public static String sendTotalSportOrder(TotalSportBean actualRunning) {
		// The command is the fixed prefix followed by getSendDay's value, with no conversion or
		// length check.
		String actual_header = "BB3101";
		String actual_day = actualRunning.getSendDay();
		String send_data = actual_header + actual_day;
		L.e(DataManager.SEND_DATA, send_data);
		return send_data;
	}

}
