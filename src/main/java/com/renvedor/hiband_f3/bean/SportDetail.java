/*
 * Holds one detail row of band sport data. It has a Long id, account and device keys, year, month
 * and day as Strings, and per-entry values such as steps, calories, distance, climb, time,
 * cycling, sleep and retained fields. It can be built empty and filled through setters, or filled
 * at once through the 21-argument constructor. Most values are Strings; only id, nTimeIndex and
 * nDistance are boxed numbers, and each of these can be null.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 运动详情
 */
public class SportDetail {
	private Long id;
	private String nCountName;
	private String bandType;
	/**
	 * This field name starts with a capital letter, unlike the others. The setter's parameter is
	 * deviceMAC, so the plain assignment DeviceMAC = deviceMAC is not shadowed and needs no this.
	 */
	private String DeviceMAC;
	private String nYear;
	private String nMonth;
	private String nDay;
	/**
	 * nID is a String here, while SportTotal and TotalSportBean keep it as an Integer.
	 */
	private String nID;
	private String nType;
	private String nPackageIndex;
	private Integer nTimeIndex;
	private String nSteps;
	private String nCalories;
	private Integer nDistance;
	private String nClimb;
	private String nTime;
	private String nCycling;
	private String nSleeps;
	private String nRetains;
	private String nDates;
	private String nIsleep;




	public String getNIsleep() {
		return nIsleep;
	}

	public void setNIsleep(String nIsleep) {
		this.nIsleep = nIsleep;
	}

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

	public String getNSleeps() {
		return nSleeps;
	}

	public void setNSleeps(String nSleeps) {
		this.nSleeps = nSleeps;
	}

	public String getNCycling() {
		return nCycling;
	}

	public void setNCycling(String nCycling) {
		this.nCycling = nCycling;
	}

	public String getNTime() {
		return nTime;
	}

	public void setNTime(String nTime) {
		this.nTime = nTime;
	}

	public String getNClimb() {
		return nClimb;
	}

	public void setNClimb(String nClimb) {
		this.nClimb = nClimb;
	}

	/**
	 * nDistance is an Integer here, while SportTotal keeps distance as a Float; converting between
	 * the two is left to whoever copies the values.
	 */
	public Integer getNDistance() {
		return nDistance;
	}

	public void setNDistance(Integer nDistance) {
		this.nDistance = nDistance;
	}

	public String getNCalories() {
		return nCalories;
	}

	public void setNCalories(String nCalories) {
		this.nCalories = nCalories;
	}

	public String getNSteps() {
		return nSteps;
	}

	public void setNSteps(String nSteps) {
		this.nSteps = nSteps;
	}

	/**
	 * Unboxing a null from this getter into an int throws NullPointerException, so check for null
	 * before the field has been set.
	 */
	public Integer getNTimeIndex() {
		return nTimeIndex;
	}

	public void setNTimeIndex(Integer nTimeIndex) {
		this.nTimeIndex = nTimeIndex;
	}

	public String getNPackageIndex() {
		return nPackageIndex;
	}

	public void setNPackageIndex(String nPackageIndex) {
		this.nPackageIndex = nPackageIndex;
	}

	public String getNType() {
		return nType;
	}

	public void setNType(String nType) {
		this.nType = nType;
	}

	public String getNID() {
		return nID;
	}

	public void setNID(String nID) {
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

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBandType() {
		return bandType;
	}

	public void setBandType(String bandType) {
		this.bandType = bandType;
	}

	/**
	 * Each argument is assigned to the field of the same name. The order is id, nCountName,
	 * bandType, while SportTotal's constructor takes bandType before nCountName. Both are Strings,
	 * so a swap compiles without error.
	 */
	public SportDetail(Long id, String nCountName, String bandType, String deviceMAC, String nYear, String nMonth,
			String nDay, String nID, String nType, String nPackageIndex, Integer nTimeIndex,
			String nSteps, String nCalories, Integer nDistance, String nClimb, String nTime, String nCycling,
					   String nSleeps,String nRetains,String nDates,String nIsleep) {
		this.id = id;
		this.nCountName = nCountName;
		this.bandType = bandType;
		DeviceMAC = deviceMAC;
		this.nYear = nYear;
		this.nMonth = nMonth;
		this.nDay = nDay;
		this.nID = nID;
		this.nType = nType;
		this.nPackageIndex = nPackageIndex;
		this.nTimeIndex = nTimeIndex;
		this.nSteps = nSteps;
		this.nCalories = nCalories;
		this.nDistance = nDistance;
		this.nClimb = nClimb;
		this.nTime = nTime;
		this.nCycling = nCycling;
		this.nSleeps = nSleeps;
		this.nRetains = nRetains;
		this.nDates = nDates;
		this.nIsleep = nIsleep;

	}

	/**
	 * Leaves every field null, for objects built up through setters.
	 */
	public SportDetail() {

	}

}
