/*
 * Holds one day's sport totals for a device and account. Steps, step time, calories and distance
 * are boxed numbers, while the date parts, type, climb, retained and dates fields are Strings. It
 * is filled either by the 16-argument constructor or through setters after the empty constructor.
 * Any field not set stays null.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 运动总数(每天)
 */
public class SportTotal {
	private Long id;
	private String bandType;
	private String nCountName;
	private String DeviceMAC;
	private String nYear;
	private String nMonth;
	private String nDay;
	/**
	 * nID is an Integer here but a String in SportDetail.
	 */
	private Integer nID;
	private Integer nSteps;// 步数
	private Integer nTime;// 计步时间
	private Integer nCalories; // 消耗的卡路里
	/**
	 * Distance is a Float, while steps, time and calories are Integers, so only distance can hold
	 * a fraction.
	 */
	private Float nDistance; // 距离
	private String nType;
	private String nClimb;
	private String nRetains;
	private String nDates;

	public String getNDates() {
		return nDates;
	}

	public void setNDates(String nDates) {
		this.nDates = nDates;
	}

	public String getNRetains() {
		return nRetains;
	}

	public void setNRetains(String nRetains) {
		this.nRetains = nRetains;
	}

	public String getNClimb() {
		return nClimb;
	}

	public void setNClimb(String nClimb) {
		this.nClimb = nClimb;
	}

	public String getNType() {
		return nType;
	}

	public void setNType(String nType) {
		this.nType = nType;
	}

	public Float getNDistance() {
		return nDistance;
	}

	public void setNDistance(Float nDistance) {
		this.nDistance = nDistance;
	}

	public Integer getNCalories() {
		return nCalories;
	}

	public void setNCalories(Integer nCalories) {
		this.nCalories = nCalories;
	}

	/**
	 * Like the other boxed getters, unboxing this value into an int throws NullPointerException
	 * while the field is still null.
	 */
	public Integer getNTime() {
		return nTime;
	}

	public void setNTime(Integer nTime) {
		this.nTime = nTime;
	}

	public Integer getNSteps() {
		return nSteps;
	}

	public void setNSteps(Integer nSteps) {
		this.nSteps = nSteps;
	}

	public Integer getNID() {
		return nID;
	}

	public void setNID(Integer nID) {
		this.nID = nID;
	}

	public String getNDay() {
		return nDay;
	}

	public void setNDay(String nDay) {
		this.nDay = nDay;
	}

	public String getNMonth() {
		return nMonth;
	}

	public void setNMonth(String nMonth) {
		this.nMonth = nMonth;
	}

	public String getNYear() {
		return nYear;
	}

	public void setNYear(String nYear) {
		this.nYear = nYear;
	}

	public String getDeviceMAC() {
		return DeviceMAC;
	}

	public void setDeviceMAC(String deviceMAC) {
		DeviceMAC = deviceMAC;
	}

	public String getNCountName() {
		return nCountName;
	}

	public void setNCountName(String nCountName) {
		this.nCountName = nCountName;
	}

	public String getBandType() {
		return bandType;
	}

	public void setBandType(String bandType) {
		this.bandType = bandType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * The parameters run id, bandType, nCountName, then the device MAC and the date parts. The two
	 * String names can be swapped by mistake without a compile error.
	 */
	public SportTotal(Long id, String bandType, String nCountName, String deviceMAC, String nYear, String nMonth,
			String nDay, Integer nID, Integer nSteps, Integer nTime, Integer nCalories, Float nDistance, String nType,
					  String nClimb, String nRetains, String nDates) {
		this.id = id;
		this.bandType = bandType;
		this.nCountName = nCountName;
		DeviceMAC = deviceMAC;
		this.nYear = nYear;
		this.nMonth = nMonth;
		this.nDay = nDay;
		this.nID = nID;
		this.nSteps = nSteps;
		this.nTime = nTime;
		this.nCalories = nCalories;
		this.nDistance = nDistance;
		this.nType = nType;
		this.nClimb = nClimb;
		this.nRetains = nRetains;
		this.nDates = nDates;
	}

	/**
	 * Leaves every field null.
	 */
	public SportTotal() {

	}
}
