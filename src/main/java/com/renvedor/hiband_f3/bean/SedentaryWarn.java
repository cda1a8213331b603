/*
 * Holds one device's inactivity-warning settings as strings: an on/off value, a target split into
 * H and L parts, an interval, a start and an end time each split into hour and minute, and a
 * period, plus id, band type and device MAC. Nothing is parsed or checked, so an end time earlier
 * than the start or a non-numeric interval is stored unchanged. Combining the split values into
 * numbers is left to callers.
 */
package com.renvedor.hiband_f3.bean;

public class SedentaryWarn {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String mswitch;
	/**
	 * targetStepH and targetStepL are kept as two separate strings; this class never joins them,
	 * so both must be set together to keep the pair consistent.
	 */
	private String targetStepH;
	private String targetStepL;
	private String timeInterval;
	/**
	 * Start and end are four independent strings; no rule here ties the end to the start.
	 */
	private String startTimeHour;
	private String startTimeMin;
	private String endTimeHour;
	private String endTimeMin;
	private String period;
	
	
	/**
	 * Order is id, bandType, DeviceMAC, mswitch, targetStepH, targetStepL, timeInterval,
	 * startTimeHour, startTimeMin, endTimeHour, endTimeMin, period; eleven String values in a row
	 * mean a swap compiles silently.
	 */
	public SedentaryWarn(Long id, String bandType, String DeviceMAC,String mswitch, String targetStepH,
			String targetStepL, String timeInterval, String startTimeHour,
			String startTimeMin, String endTimeHour, String endTimeMin,
			String period) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.mswitch = mswitch;
		this.targetStepH = targetStepH;
		this.targetStepL = targetStepL;
		this.timeInterval = timeInterval;
		this.startTimeHour = startTimeHour;
		this.startTimeMin = startTimeMin;
		this.endTimeHour = endTimeHour;
		this.endTimeMin = endTimeMin;
		this.period = period;
	}


	/**
	 * All fields start null.
	 */
	public SedentaryWarn() {
		super();
	}


	public Long getId() {
		return id;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public String getMswitch() {
		return mswitch;
	}


	public void setMswitch(String mswitch) {
		this.mswitch = mswitch;
	}


	public String getTargetStepH() {
		return targetStepH;
	}


	public void setTargetStepH(String targetStepH) {
		this.targetStepH = targetStepH;
	}


	public String getTargetStepL() {
		return targetStepL;
	}


	public void setTargetStepL(String targetStepL) {
		this.targetStepL = targetStepL;
	}


	public String getTimeInterval() {
		return timeInterval;
	}


	public void setTimeInterval(String timeInterval) {
		this.timeInterval = timeInterval;
	}


	public String getStartTimeHour() {
		return startTimeHour;
	}


	public void setStartTimeHour(String startTimeHour) {
		this.startTimeHour = startTimeHour;
	}


	public String getStartTimeMin() {
		return startTimeMin;
	}


	public void setStartTimeMin(String startTimeMin) {
		this.startTimeMin = startTimeMin;
	}


	public String getEndTimeHour() {
		return endTimeHour;
	}


	public void setEndTimeHour(String endTimeHour) {
		this.endTimeHour = endTimeHour;
	}


	public String getEndTimeMin() {
		return endTimeMin;
	}


	public void setEndTimeMin(String endTimeMin) {
		this.endTimeMin = endTimeMin;
	}


	public String getPeriod() {
		return period;
	}


	public void setPeriod(String period) {
		this.period = period;
	}


	public String getDeviceMAC() {
		return DeviceMAC;
	}


	public void setDeviceMAC(String deviceMAC) {
		DeviceMAC = deviceMAC;
	}


	public String getBandType() {
		return bandType;
	}


	public void setBandType(String bandType) {
		this.bandType = bandType;
	}
	
	

}
