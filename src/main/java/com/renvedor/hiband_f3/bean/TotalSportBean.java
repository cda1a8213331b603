/*
 * Gathers sport summary values for display. It holds total, walk, run and cycling figures for
 * steps, calories, distance and time, plus date parts, device and account keys, and send header
 * and send day Strings. Two shared instances are created when the class loads, and each is
 * returned by its own static getter, so callers using the same getter read and write the same
 * object. The numeric display fields are primitives that start at 0, while nDistance and nID are
 * boxed and start as null.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 运动汇总数据
 */
public class TotalSportBean {
	/**
	 * sendHeader and sendDay are plain Strings; nothing here builds or checks them.
	 */
	private String sendHeader;
	private String sendDay;
	private String nCountName;
	private String DeviceMAC;
	private String nType;
	private String nClimb;
	private String nRetains;
	private String nDates;

	private String nYear;
	private String nMonth;
	private String nDay;
	/**
	 * The total fields are stored apart from the walk, run and cycling fields. No code here adds
	 * the parts into the total, so a total equals the sum of its parts only if the caller sets it
	 * that way.
	 */
	private int showTotalStep;
	private int showWalkStep;
	private int showRunStep;
	private int showCycStep;
	private int showTotalCal;
	private int showWalkCal;
	private int showRunCal;
	private int showCycCal;
	/**
	 * These distance fields are primitive floats. Each has both a float and a Float setter, and
	 * its getter returns a Float.
	 */
	private float showTotalDis;
	private float showWalkDis;
	private float showRunDis;
	private float showCycDis;
	private int showWalkTime;
	private int showRunTime;
	private int showCycTime;
	private int showTotalTime;
	private int nCalories;
	private Float nDistance;
	private String nIndex;
	private int nTime;
	private int nSteps;
	private Integer nID;

	public int getShowWalkStep() {
		return showWalkStep;
	}

	public void setShowWalkStep(int showWalkStep) {
		this.showWalkStep = showWalkStep;
	}

	public int getShowRunStep() {
		return showRunStep;
	}

	public void setShowRunStep(int showRunStep) {
		this.showRunStep = showRunStep;
	}

	public int getShowCycStep() {
		return showCycStep;
	}

	public void setShowCycStep(int showCycStep) {
		this.showCycStep = showCycStep;
	}

	public int getShowTotalCal() {
		return showTotalCal;
	}

	public void setShowTotalCal(int showTotalCal) {
		this.showTotalCal = showTotalCal;
	}

	public int getShowWalkCal() {
		return showWalkCal;
	}

	public void setShowWalkCal(int showWalkCal) {
		this.showWalkCal = showWalkCal;
	}

	public int getShowRunCal() {
		return showRunCal;
	}

	public void setShowRunCal(int showRunCal) {
		this.showRunCal = showRunCal;
	}

	public int getShowCycCal() {
		return showCycCal;
	}

	public void setShowCycCal(int showCycCal) {
		this.showCycCal = showCycCal;
	}

	/**
	 * This float overload cannot receive null. The Float overload below unboxes its argument, so
	 * passing null there throws NullPointerException.
	 */
	public void setShowTotalDis(float showTotalDis) {
		this.showTotalDis = showTotalDis;
	}

	public void setShowWalkDis(float showWalkDis) {
		this.showWalkDis = showWalkDis;
	}

	public void setShowRunDis(float showRunDis) {
		this.showRunDis = showRunDis;
	}

	public void setShowCycDis(float showCycDis) {
		this.showCycDis = showCycDis;
	}

	public int getShowWalkTime() {
		return showWalkTime;
	}

	public void setShowWalkTime(int showWalkTime) {
		this.showWalkTime = showWalkTime;
	}

	public int getShowTotalTime() {
		return showTotalTime;
	}

	public void setShowTotalTime(int showTotalTime) {
		this.showTotalTime = showTotalTime;
	}
	
	public int getShowRunTime() {
		return showRunTime;
	}

	public void setShowRunTime(int showRunTime) {
		this.showRunTime = showRunTime;
	}

	public int getShowCycTime() {
		return showCycTime;
	}

	public void setShowCycTime(int showCycTime) {
		this.showCycTime = showCycTime;
	}
	
	/**
	 * The float field is boxed on return, so this getter never returns null; a field that was
	 * never set returns 0.0.
	 */
	public Float getShowTotalDis() {
		return showTotalDis;
	}

	/**
	 * Unboxes the argument into the float field, so a null argument throws NullPointerException.
	 */
	public void setShowTotalDis(Float showTotalDis) {
		this.showTotalDis = showTotalDis;
	}

	public Float getShowWalkDis() {
		return showWalkDis;
	}

	public void setShowWalkDis(Float showWalkDis) {
		this.showWalkDis = showWalkDis;
	}

	public Float getShowRunDis() {
		return showRunDis;
	}

	public void setShowRunDis(Float showRunDis) {
		this.showRunDis = showRunDis;
	}

	public Float getShowCycDis() {
		return showCycDis;
	}

	public void setShowCycDis(Float showCycDis) {
		this.showCycDis = showCycDis;
	}

	/**
	 * These accessors use a lowercase n after get and set, as in getnYear, while SportDetail and
	 * SportTotal use getNYear. Code that maps between the classes must use each class's own
	 * spelling.
	 */
	public String getnYear() {
		return nYear;
	}

	public void setnYear(String nYear) {
		this.nYear = nYear;
	}

	public String getnMonth() {
		return nMonth;
	}

	public void setnMonth(String nMonth) {
		this.nMonth = nMonth;
	}

	public String getnDay() {
		return nDay;
	}

	public void setnDay(String nDay) {
		this.nDay = nDay;
	}

	public int getnCalories() {
		return nCalories;
	}

	public void setnCalories(int nCalories) {
		this.nCalories = nCalories;
	}

	/**
	 * Unlike the primitive show distance fields, nDistance is a boxed Float and may be null.
	 */
	public Float getnDistance() {
		return nDistance;
	}

	public void setnDistance(Float nDistance) {
		this.nDistance = nDistance;
	}

	public String getnIndex() {
		return nIndex;
	}

	public void setnIndex(String nIndex) {
		this.nIndex = nIndex;
	}

	public int getnTime() {
		return nTime;
	}

	public void setnTime(int nTime) {
		this.nTime = nTime;
	}

	public int getnSteps() {
		return nSteps;
	}

	public void setnSteps(int nSteps) {
		this.nSteps = nSteps;
	}

	public String getnDates() {
		return nDates;
	}

	public void setnDates(String nDates) {
		this.nDates = nDates;
	}

	/**
	 * nID is an Integer and stays null until set.
	 */
	public Integer getnID() {
		return nID;
	}

	public void setnID(Integer nID) {
		this.nID = nID;
	}

	/**
	 * The instance in the field named getInstance is returned by getActualInstance, and
	 * actualRunning is returned by getActualInStance. The two getters differ only in the case of
	 * one letter.
	 */
	private static TotalSportBean getInstance = new TotalSportBean();
	private static TotalSportBean actualRunning = new TotalSportBean();

	/**
	 * Returns the actualRunning object.
	 */
	public static TotalSportBean getActualInStance() {
		return actualRunning;
	}

	/**
	 * Returns the object held in the static field getInstance, not actualRunning.
	 */
	public static TotalSportBean getActualInstance() {

		return getInstance;
	}

	public String getSendHeader() {
		return sendHeader;
	}

	public void setSendHeader(String sendHeader) {
		this.sendHeader = sendHeader;
	}

	public String getSendDay() {
		return sendDay;
	}

	public void setSendDay(String sendDay) {
		this.sendDay = sendDay;
	}

	public String getnCountName() {
		return nCountName;
	}

	public void setnCountName(String nCountName) {
		this.nCountName = nCountName;
	}

	public String getDeviceMAC() {
		return DeviceMAC;
	}

	public void setDeviceMAC(String deviceMAC) {
		DeviceMAC = deviceMAC;
	}

	public String getnType() {
		return nType;
	}

	public void setnType(String nType) {
		this.nType = nType;
	}

	public String getnClimb() {
		return nClimb;
	}

	public void setnClimb(String nClimb) {
		this.nClimb = nClimb;
	}

	public String getnRetains() {
		return nRetains;
	}

	public void setnRetains(String nRetains) {
		this.nRetains = nRetains;
	}

	public int getShowTotalStep() {
		return showTotalStep;
	}

	public void setShowTotalStep(int showTotalStep) {
		this.showTotalStep = showTotalStep;
	}

}
