/*
 * Holds per-device alert settings as strings, identified by id, key, band type and MAC. The
 * settings cover incoming calls, SMS, lost Bluetooth link, phone anti-loss, screen wake, vibration
 * and one extra setting. No field is parsed or validated, so whoever writes each string decides
 * what its value means.
 */
package com.renvedor.hiband_f3.bean;

public class Warn {
	private Long id;

	/**
	 * Free-form text held apart from id; nothing in this class ties it to the other identifying
	 * fields.
	 */
	private String key;
	private String bandType;
	private String DeviceMAC;

	// 来电提醒
	private String callWarn;
	// EMS短信提醒
	private String emsWarn;
	// 蓝牙丢失提醒
	private String loseBandWarn;
	// 防丢器
	private String losePhoneWarn;
	// 屏幕亮屏
	private String brightScreenWarn;
	// 震动提醒
	private String shockWarn;
	/**
	 * Carries no label in this class; it is stored and returned like the other warn strings.
	 */
	private String othWarn;

	public String getOthWarn() {
		return othWarn;
	}

	public void setOthWarn(String othWarn) {
		this.othWarn = othWarn;
	}

	public String getShockWarn() {
		return shockWarn;
	}

	public void setShockWarn(String shockWarn) {
		this.shockWarn = shockWarn;
	}

	public String getBrightScreenWarn() {
		return brightScreenWarn;
	}

	public void setBrightScreenWarn(String brightScreenWarn) {
		this.brightScreenWarn = brightScreenWarn;
	}

	public String getLosePhoneWarn() {
		return losePhoneWarn;
	}

	public void setLosePhoneWarn(String losePhoneWarn) {
		this.losePhoneWarn = losePhoneWarn;
	}

	public String getLoseBandWarn() {
		return loseBandWarn;
	}

	public void setLoseBandWarn(String loseBandWarn) {
		this.loseBandWarn = loseBandWarn;
	}

	public String getEmsWarn() {
		return emsWarn;
	}

	public void setEmsWarn(String emsWarn) {
		this.emsWarn = emsWarn;
	}

	public String getCallWarn() {
		return callWarn;
	}

	public void setCallWarn(String callWarn) {
		this.callWarn = callWarn;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDeviceMAC() {
		return DeviceMAC;
	}

	public void setDeviceMAC(String DeviceMAC) {
		this.DeviceMAC = DeviceMAC;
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
	 * Parameters follow field order: id, key, band type, MAC, then the seven warn strings ending
	 * with othWarn. Because all the warn parameters are String, swapping two of them still
	 * compiles.
	 */
	public Warn(Long id, String key, String bandType, String DeviceMAC, String callWarn, String emsWarn,
			String loseBandWarn, String losePhoneWarn, String brightScreenWarn, String shockWarn, String othWarn) {
		this.id = id;
		this.key = key;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.callWarn = callWarn;
		this.emsWarn = emsWarn;
		this.loseBandWarn = loseBandWarn;
		this.losePhoneWarn = losePhoneWarn;
		this.brightScreenWarn = brightScreenWarn;
		this.shockWarn = shockWarn;
		this.othWarn = othWarn;
	}

	/**
	 * Leaves every field null.
	 */
	public Warn() {
	}

}
