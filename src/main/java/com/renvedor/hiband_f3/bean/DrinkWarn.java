/*
 * Holds one device's four reminder slots as plain strings. Each slot has a name, a period, period
 * text, an hour, a minute and a switch, and the record also carries an id, band type, device MAC
 * and group code. It implements Serializable, so whole instances can go through Java object
 * serialization. No value is parsed or range-checked here, so an hour of "25" or a switch of any
 * text is stored and returned unchanged, and every slot must be read through its own named getter.
 */
package com.renvedor.hiband_f3.bean;

import java.io.Serializable;

public class DrinkWarn implements Serializable {
	/**
	 * Boxed Long, so it is null until set, as is every field after the no-argument constructor.
	 */
	private Long id;
	private String bandType;
	/**
	 * Capitalised field name, and the setter below relies on it: its parameter is the lower-case
	 * deviceMAC, a different identifier, so the bare assignment there reaches this field without
	 * needing this.
	 */
	private String DeviceMAC;
	private String groupCode;
	/**
	 * Slot 1; slots 2, 3 and 4 repeat the same six fields with the next suffix, and nothing loops
	 * over slots, so a change to one slot's shape must be copied to all four by hand.
	 */
	private String clockName1;
	private String period1;
	private String periodTxt1;
	/**
	 * Hour and minute are separate strings, not a time value, so callers that compare or sort
	 * times must parse both themselves.
	 */
	private String hour1;
	private String min1;
	/**
	 * The switch is text, not a boolean, so whatever on/off convention the callers use is not
	 * enforced here.
	 */
	private String clockSwitch1;
	private String clockName2;
	private String period2;
	private String periodTxt2;
	private String hour2;
	private String min2;
	private String clockSwitch2;
	private String clockName3;
	private String period3;
	private String periodTxt3;
	private String hour3;
	private String min3;
	private String clockSwitch3;
	private String clockName4;
	private String period4;
	private String periodTxt4;
	private String hour4;
	private String min4;
	private String clockSwitch4;
	
	/**
	 * Argument order is id, bandType, DeviceMAC, groupCode, then for each slot name, period,
	 * periodTxt, hour, min, switch; because all of these except id are String, swapping two of
	 * them still compiles and silently stores values in the wrong fields.
	 */
	public DrinkWarn(Long id, String bandType,String DeviceMAC, String groupCode,
			String clockName1, String period1, String periodTxt1,
			String hour1, String min1, String clockSwitch1, String clockName2,
			String period2, String periodTxt2, String hour2, String min2,
			String clockSwitch2, String clockName3, String period3,
			String periodTxt3, String hour3, String min3, String clockSwitch3,
			String clockName4, String period4, String periodTxt4, String hour4,
			String min4, String clockSwitch4) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.groupCode = groupCode;
		this.clockName1 = clockName1;
		this.period1 = period1;
		this.periodTxt1 = periodTxt1;
		this.hour1 = hour1;
		this.min1 = min1;
		this.clockSwitch1 = clockSwitch1;
		this.clockName2 = clockName2;
		this.period2 = period2;
		this.periodTxt2 = periodTxt2;
		this.hour2 = hour2;
		this.min2 = min2;
		this.clockSwitch2 = clockSwitch2;
		this.clockName3 = clockName3;
		this.period3 = period3;
		this.periodTxt3 = periodTxt3;
		this.hour3 = hour3;
		this.min3 = min3;
		this.clockSwitch3 = clockSwitch3;
		this.clockName4 = clockName4;
		this.period4 = period4;
		this.periodTxt4 = periodTxt4;
		this.hour4 = hour4;
		this.min4 = min4;
		this.clockSwitch4 = clockSwitch4;
	}

	
	/**
	 * Leaves every field null, including id, so a record built this way must be filled through the
	 * setters before any field is read as non-null.
	 */
	public DrinkWarn() {
		super();
	}


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getClockName1() {
		return clockName1;
	}

	public void setClockName1(String clockName1) {
		this.clockName1 = clockName1;
	}

	public String getPeriod1() {
		return period1;
	}

	public void setPeriod1(String period1) {
		this.period1 = period1;
	}

	public String getPeriodTxt1() {
		return periodTxt1;
	}

	public void setPeriodTxt1(String periodTxt1) {
		this.periodTxt1 = periodTxt1;
	}

	public String getHour1() {
		return hour1;
	}

	public void setHour1(String hour1) {
		this.hour1 = hour1;
	}

	public String getMin1() {
		return min1;
	}

	public void setMin1(String min1) {
		this.min1 = min1;
	}

	public String getClockSwitch1() {
		return clockSwitch1;
	}

	public void setClockSwitch1(String clockSwitch1) {
		this.clockSwitch1 = clockSwitch1;
	}

	public String getClockName2() {
		return clockName2;
	}

	public void setClockName2(String clockName2) {
		this.clockName2 = clockName2;
	}

	public String getPeriod2() {
		return period2;
	}

	public void setPeriod2(String period2) {
		this.period2 = period2;
	}

	public String getPeriodTxt2() {
		return periodTxt2;
	}

	public void setPeriodTxt2(String periodTxt2) {
		this.periodTxt2 = periodTxt2;
	}

	public String getHour2() {
		return hour2;
	}

	public void setHour2(String hour2) {
		this.hour2 = hour2;
	}

	public String getMin2() {
		return min2;
	}

	public void setMin2(String min2) {
		this.min2 = min2;
	}

	public String getClockSwitch2() {
		return clockSwitch2;
	}

	public void setClockSwitch2(String clockSwitch2) {
		this.clockSwitch2 = clockSwitch2;
	}

	public String getClockName3() {
		return clockName3;
	}

	public void setClockName3(String clockName3) {
		this.clockName3 = clockName3;
	}

	public String getPeriod3() {
		return period3;
	}

	public void setPeriod3(String period3) {
		this.period3 = period3;
	}

	public String getPeriodTxt3() {
		return periodTxt3;
	}

	public void setPeriodTxt3(String periodTxt3) {
		this.periodTxt3 = periodTxt3;
	}

	public String getHour3() {
		return hour3;
	}

	public void setHour3(String hour3) {
		this.hour3 = hour3;
	}

	public String getMin3() {
		return min3;
	}

	public void setMin3(String min3) {
		this.min3 = min3;
	}

	public String getClockSwitch3() {
		return clockSwitch3;
	}

	public void setClockSwitch3(String clockSwitch3) {
		this.clockSwitch3 = clockSwitch3;
	}

	public String getClockName4() {
		return clockName4;
	}

	public void setClockName4(String clockName4) {
		this.clockName4 = clockName4;
	}

	public String getPeriod4() {
		return period4;
	}

	public void setPeriod4(String period4) {
		this.period4 = period4;
	}

	public String getPeriodTxt4() {
		return periodTxt4;
	}

	public void setPeriodTxt4(String periodTxt4) {
		this.periodTxt4 = periodTxt4;
	}

	public String getHour4() {
		return hour4;
	}

	public void setHour4(String hour4) {
		this.hour4 = hour4;
	}

	public String getMin4() {
		return min4;
	}

	public void setMin4(String min4) {
		this.min4 = min4;
	}

	public String getClockSwitch4() {
		return clockSwitch4;
	}

	public void setClockSwitch4(String clockSwitch4) {
		this.clockSwitch4 = clockSwitch4;
	}

	public String getDeviceMAC() {
		return DeviceMAC;
	}

	/**
	 * Writes the capitalised field directly; see the field note on why no this is needed.
	 */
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
