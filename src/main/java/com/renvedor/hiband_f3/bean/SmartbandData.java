/*
 * Carries one record of band data: identifiers, a date held in two forms, daily step, distance and
 * calorie totals, sleep totals and times, and sport and sleep lists. It is a plain holder with no
 * logic. Each getter returns exactly what its setter last stored, or the default until then.
 */
package com.renvedor.hiband_f3.bean;

import java.util.Calendar;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists. Int fields start at 0
 * and object fields at null.
 */
public class SmartbandData {
	// 序号id
	private String id;
	// uid
	private String uid;
	// 日期类型数据
	private Calendar date;
	// 日期类型数据格式化
	private String dataDate;
	// 设备id
	private int deviceid;
	// 同步状态
	private int syncState;

	// 总步数
	private int stepsTotle;
	// 总距离
	private int distanceTotle;
	// 总卡路里
	private int calorieTotle;

	// 运动数据
	private String sportsJsonArray;

	// 总睡眠时间
	private int sleepMinutes;
	// 深睡总时间
	private int sleepDeepMinutes;
	// 浅睡总时间
	private int sleepLightMinutes;
	// 清醒总时间
	private int sleepWakeMinures;
	// 睡眠开始时间
	private String sleepStartTime;
	// 睡眠结束时间
	private String sleepEndTime;
	// 睡眠状态列表
	private String sleepJsonArray;

	// 醒来次数
	private int wakeTimes;
	
	// 睡眠活动列表
	private List<SleepLevelInfo> sleepCalJsonArray;

	/**
	 * Unlike sportsJsonArray and sleepJsonArray, which are Strings, this is a List of
	 * SleepLevelInfo objects.
	 */
	public List<SleepLevelInfo> getSleepCalJsonArray() {
		return sleepCalJsonArray;
	}

	/**
	 * The setter stores the caller's list reference, so later changes to that list show through
	 * the getter.
	 */
	public void setSleepCalJsonArray(List<SleepLevelInfo> sleepCalJsonArray) {
		this.sleepCalJsonArray = sleepCalJsonArray;
	}

	public int getDeviceid() {
		return deviceid;
	}

	public void setDeviceid(int deviceid) {
		this.deviceid = deviceid;
	}

	public String getDataDate() {
		return dataDate;
	}

	/**
	 * dataDate and date are stored separately; setting one leaves the other unchanged, so callers
	 * that need both must set both.
	 */
	public void setDataDate(String dataDate) {
		this.dataDate = dataDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public Calendar getDate() {
		return date;
	}

	/**
	 * Calendar is mutable and is stored by reference, so changing the passed Calendar afterward
	 * changes what getDate returns.
	 */
	public void setDate(Calendar date) {
		this.date = date;
	}

	public int getSyncState() {
		return syncState;
	}

	public void setSyncState(int syncState) {
		this.syncState = syncState;
	}

	public int getStepsTotle() {
		return stepsTotle;
	}

	public void setStepsTotle(int stepsTotle) {
		this.stepsTotle = stepsTotle;
	}

	public int getDistanceTotle() {
		return distanceTotle;
	}

	public void setDistanceTotle(int distanceTotle) {
		this.distanceTotle = distanceTotle;
	}

	public int getCalorieTotle() {
		return calorieTotle;
	}

	public void setCalorieTotle(int calorieTotle) {
		this.calorieTotle = calorieTotle;
	}

	public String getSportsJsonArray() {
		return sportsJsonArray;
	}

	public void setSportsJsonArray(String sportsJsonArray) {
		this.sportsJsonArray = sportsJsonArray;
	}

	public int getSleepMinutes() {
		return sleepMinutes;
	}

	/**
	 * Stored as given; nothing here checks it against the deep, light and wake minutes, so any
	 * relation between them depends on the code that fills them.
	 */
	public void setSleepMinutes(int sleepMinutes) {
		this.sleepMinutes = sleepMinutes;
	}

	public int getSleepDeepMinutes() {
		return sleepDeepMinutes;
	}

	public void setSleepDeepMinutes(int sleepDeepMinutes) {
		this.sleepDeepMinutes = sleepDeepMinutes;
	}

	public int getSleepLightMinutes() {
		return sleepLightMinutes;
	}

	public void setSleepLightMinutes(int sleepLightMinutes) {
		this.sleepLightMinutes = sleepLightMinutes;
	}

	public int getSleepWakeMinures() {
		return sleepWakeMinures;
	}

	/**
	 * The accessor names keep the field's spelling sleepWakeMinures, so callers must use them as
	 * written.
	 */
	public void setSleepWakeMinures(int sleepWakeMinures) {
		this.sleepWakeMinures = sleepWakeMinures;
	}

	public String getSleepStartTime() {
		return sleepStartTime;
	}

	public void setSleepStartTime(String sleepStartTime) {
		this.sleepStartTime = sleepStartTime;
	}

	public String getSleepEndTime() {
		return sleepEndTime;
	}

	public void setSleepEndTime(String sleepEndTime) {
		this.sleepEndTime = sleepEndTime;
	}

	public String getSleepJsonArray() {
		return sleepJsonArray;
	}

	public void setSleepJsonArray(String sleepJsonArray) {
		this.sleepJsonArray = sleepJsonArray;
	}

	public int getWakeTimes() {
		return wakeTimes;
	}

	public void setWakeTimes(int wakeTimes) {
		this.wakeTimes = wakeTimes;
	}
	
	

}
