/*
 * Holds one device's unit settings for time, distance, temperature and weight as Strings, together
 * with a Long id, a band type and a device MAC. It is built either empty and filled by setters, or
 * all at once by the 7-argument constructor. Fields that are not set stay null, and nothing here
 * checks the unit values.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 单位设置
 * 
 */
public class Unit {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String timeUnit;
	private String disUnit;
	private String tempUnit;
	private String weightUnit;
	
	public String getWeightUnit() {
		return weightUnit;
	}

	public void setWeightUnit(String weightUnit) {
		this.weightUnit = weightUnit;
	}

	public String getTempUnit() {
		return tempUnit;
	}

	public void setTempUnit(String tempUnit) {
		this.tempUnit = tempUnit;
	}

	public String getDisUnit() {
		return disUnit;
	}

	public void setDisUnit(String disUnit) {
		this.disUnit = disUnit;
	}

	public String getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	/**
	 * Arguments follow the field declaration order, with weightUnit last.
	 */
	public Unit(Long id, String bandType, String deviceMAC, String timeUnit, String disUnit, String tempUnit,String weightUnit) {
		this.id = id;
		this.bandType = bandType;
		DeviceMAC = deviceMAC;
		this.timeUnit = timeUnit;
		this.disUnit = disUnit;
		this.tempUnit = tempUnit;
		this.weightUnit = weightUnit;
	}
	
	/**
	 * Leaves every field null.
	 */
	public Unit() {
		
	}

}
