/*
 * Decodes the current sport status reply into an UploadSportBean. getUploadSport splits the input
 * with UtilAnalysis.getStr, and analysisUploadSport turns fixed element positions into numbers.
 * The values are then copied into the bean from UploadSportBean.getUplaodInStance and logged.
 */
package com.renvedor.hiband_f3.ble.parse;

import com.renvedor.hiband_f3.bean.UploadSportBean;
import com.renvedor.hiband_f3.utils.BcdParseInt;
import com.renvedor.hiband_f3.utils.L;
import com.renvedor.hiband_f3.utils.UtilAnalysis;

import java.util.HashMap;
import java.util.Map;

public class ParseSportCurrent {

    private static String TAG = ParseSportCurrent.class.getSimpleName();

	/**
	 * 解析当前运动状态
	 * 返回实际运动状态，实际卡路里，模式步数，总距离，总步数，总分钟，爬升，检验码
	 */
	private static Map<String, Object> analysisUploadSport(String[] getStr) {
		// Multi-element fields are joined high-order element first and parsed as one hex number.
		// Calories from "00","01","2C" become "00012C", which is 300. The input needs at least 17
		// elements.
		Map<String, Object> map = new HashMap<String, Object>();
		String total_calories = "";
		String total_model_steps = "";
		String total_distances = "";
		String total_minutes = "";
		String total_steps = "";
		map.put("actual_run_model", getStr[0]);
		total_calories = total_calories + getStr[1];
		total_calories = total_calories + getStr[2];
		map.put("total_calories", Integer.parseInt(total_calories + getStr[3],
				16));
		total_model_steps = total_model_steps + getStr[4];
		total_model_steps = total_model_steps + getStr[5];
		map.put(
				"total_model_steps",
				Integer.parseInt(total_model_steps + getStr[6], 16));
		total_distances = total_distances + getStr[7];
		total_distances = total_distances + getStr[8];
		// Distance is passed through BcdParseInt.getDividInt3 before being stored; the other
		// totals stay plain integers.
		map.put("total_distance", BcdParseInt.getDividInt3(Integer.parseInt(
				total_distances + getStr[9], 16)));
		total_steps = total_steps + getStr[10];
		total_steps = total_steps + getStr[11];
		map.put("total_steps", Integer.parseInt(total_steps + getStr[12], 16));
		total_minutes = total_minutes + getStr[13];
		// The two-element time value is integer-divided by 30, so "0E10" (3600) gives 120 and any
		// remainder is dropped.
		map.put("total_minute",
				Integer.parseInt(total_minutes + getStr[14], 16) / 30);
		map.put("total_climb", Integer.parseInt(getStr[15], 16));
		// The check code is stored as is and is not verified.
		map.put("Check_code_total_minute", getStr[16]);
		return map;
	}
	/**
	 * 获取当前运动的数据
	 * 实际运动模式，总卡路里数，模式步数，总距离，总步数，时间，爬升
	 */
	public static UploadSportBean getUploadSport(String data) {
		UploadSportBean uploadRuning = UploadSportBean.getUplaodInStance();
		String[] getStr = UtilAnalysis.getStr(data);
		Map<String, Object> map = analysisUploadSport(getStr);
		uploadRuning.setnActualModel(map.get("actual_run_model").toString());
		uploadRuning.setnTotalColares((int) map.get("total_calories"));
		uploadRuning.setnModelSteps((int) map.get("total_model_steps"));
		// This cast unboxes, so it needs getDividInt3's result stored as a Float. The int casts
		// around it rely on the map holding Integer values.
		uploadRuning.setnTotalDistance((float) map.get("total_distance"));
		uploadRuning.setnTotalSteps((int) map.get("total_steps"));
		uploadRuning.setnTotalMinutes((int) map.get("total_minute"));//总时间的分钟数
		uploadRuning.setnTotalClimbs((int) map.get("total_climb"));

		L.e(TAG, data);
		L.e(TAG, uploadRuning.getnActualModel());
		L.e(TAG, uploadRuning.getnTotalColares() + "");
		L.e(TAG, uploadRuning.getnModelSteps() + "");
		L.e(TAG, uploadRuning.getnTotalDistance() + "");
		L.e(TAG, uploadRuning.getnTotalSteps() + "");
		return uploadRuning;
	}
	
	
	
}
