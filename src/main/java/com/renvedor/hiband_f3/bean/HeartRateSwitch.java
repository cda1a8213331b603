/*
 * Holds one device's heart-rate settings as strings: a warning value, three switches, and two
 * reserved fields, plus id, band type and device MAC. Every value is stored and returned exactly
 * as given, with no parsing or range check, so turning the warning value into a number and reading
 * the switch text is left to callers.
 */
package com.renvedor.hiband_f3.bean;

public class HeartRateSwitch {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String warningValue;
	private String warningSwitch;
	private String allDaySwitch;
	private String mearsureSwitch;
	/**
	 * The reserved fields have no meaning inside this class; they round-trip through the
	 * constructor and accessors untouched.
	 */
	private String reserved1;
	private String reserved2;
	
	
	/**
	 * Order is id, bandType, DeviceMAC, warningValue, warningSwitch, allDaySwitch, mearsureSwitch,
	 * reserved1, reserved2; the values after id are all String, so a swap compiles silently.
	 */
	public HeartRateSwitch(Long id, String bandType,String DeviceMAC, String warningValue,
			String warningSwitch, String allDaySwitch, String mearsureSwitch,
			String reserved1, String reserved2) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.warningValue = warningValue;
		this.warningSwitch = warningSwitch;
		this.allDaySwitch = allDaySwitch;
		this.mearsureSwitch = mearsureSwitch;
		this.reserved1 = reserved1;
		this.reserved2 = reserved2;
	}


	/**
	 * All fields start null, including id.
	 */
	public HeartRateSwitch() {
		super();
	}


	public String getWarningValue() {
		return warningValue;
	}


	public void setWarningValue(String warningValue) {
		this.warningValue = warningValue;
	}


	public String getWarningSwitch() {
		return warningSwitch;
	}


	public void setWarningSwitch(String warningSwitch) {
		this.warningSwitch = warningSwitch;
	}


	public String getAllDaySwitch() {
		return allDaySwitch;
	}


	public void setAllDaySwitch(String allDaySwitch) {
		this.allDaySwitch = allDaySwitch;
	}


	public String getMearsureSwitch() {
		return mearsureSwitch;
	}


	public void setMearsureSwitch(String mearsureSwitch) {
		this.mearsureSwitch = mearsureSwitch;
	}


	public String getReserved1() {
		return reserved1;
	}


	public void setReserved1(String reserved1) {
		this.reserved1 = reserved1;
	}


	public String getReserved2() {
		return reserved2;
	}


	public void setReserved2(String reserved2) {
		this.reserved2 = reserved2;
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
	
	
}
