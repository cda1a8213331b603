/*
 * Stores the state of each notification switch for one device as strings, alongside an id, a band
 * type and a MAC. It implements Serializable, so whole instances can go through Java
 * serialization, and every field is a Long or a String, which serialize as well. Nothing converts
 * the strings to booleans, so callers decide what values they hold.
 */
package com.renvedor.hiband_f3.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or renaming members changes it.
 */
public class WarnSwitch implements Serializable{

	private Long id;
	private String bandType;
	private String DeviceMAC;

	private String message;
	private String shock;
	private String phone;
	private String ems;
	private String anitLostPhone;
	private String anitLostBand;
	private String brightScreen;
	private String reserved;

	/**
	 * Arguments follow field order, and ten of the eleven are Strings, so the compiler will not
	 * catch two that are switched by mistake.
	 */
	public WarnSwitch(Long id, String bandType, String DeviceMAC, String message, String shock, String phone,
			String ems, String anitLostPhone, String anitLostBand, String brightScreen, String reserved) {
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.message = message;
		this.shock = shock;
		this.phone = phone;
		this.ems = ems;
		this.anitLostPhone = anitLostPhone;
		this.anitLostBand = anitLostBand;
		this.brightScreen = brightScreen;
		this.reserved = reserved;
	}

	/**
	 * Leaves every field null.
	 */
	public WarnSwitch() {
	}

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getShock() {
		return shock;
	}
	public void setShock(String shock) {
		this.shock = shock;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEms() {
		return ems;
	}
	public void setEms(String ems) {
		this.ems = ems;
	}
	public String getAnitLostPhone() {
		return anitLostPhone;
	}
	public void setAnitLostPhone(String anitLostPhone) {
		this.anitLostPhone = anitLostPhone;
	}
	public String getAnitLostBand() {
		return anitLostBand;
	}
	public void setAnitLostBand(String anitLostBand) {
		this.anitLostBand = anitLostBand;
	}
	public String getBrightScreen() {
		return brightScreen;
	}
	public void setBrightScreen(String brightScreen) {
		this.brightScreen = brightScreen;
	}
	public String getReserved() {
		return reserved;
	}
	public void setReserved(String reserved) {
		this.reserved = reserved;
	}
	public Long getId() {
		return this.id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDeviceMAC() {
		return this.DeviceMAC;
	}
	public void setDeviceMAC(String DeviceMAC) {
		this.DeviceMAC = DeviceMAC;
	}
	public String getBandType() {
		return this.bandType;
	}
	public void setBandType(String bandType) {
		this.bandType = bandType;
	}

}
