/*
 * Stores a step target and a calorie target for one device. Each target is split into three String
 * parts marked high, middle and low. The class only holds these parts and does not join them into
 * a number or check their format. Values come from the 9-argument constructor or from setters.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 运动目标（步数与卡路里）
 */
public class SprotTarget {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String stepCountH;// 步数目标高位
	private String stepCountM;// 步数目标中位
	/**
	 * The low step part is named getStepCountL, so its accessors are getGetStepCountL and
	 * setGetStepCountL.
	 */
	private String getStepCountL;// 步数目标低位
	private String kalCountH;// 卡路里目标高位
	private String kalCountM;// 卡路里目标中位
	private String kalCountL;// 卡路里目标低位

	/**
	 * Arguments are assigned in order: high, middle and low for steps, then the same for calories.
	 */
	public SprotTarget(Long id, String bandType, String deviceMAC, String stepCountH, String stepCountM,
			String getStepCountL, String kalCountH, String kalCountM, String kalCountL) {
		this.id = id;
		this.bandType = bandType;
		DeviceMAC = deviceMAC;
		this.stepCountH = stepCountH;
		this.stepCountM = stepCountM;
		this.getStepCountL = getStepCountL;
		this.kalCountH = kalCountH;
		this.kalCountM = kalCountM;
		this.kalCountL = kalCountL;
	}
	
	/**
	 * Leaves every field null.
	 */
	public SprotTarget() {
		
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getStepCountH() {
		return stepCountH;
	}

	public void setStepCountH(String stepCountH) {
		this.stepCountH = stepCountH;
	}

	public String getStepCountM() {
		return stepCountM;
	}

	public void setStepCountM(String stepCountM) {
		this.stepCountM = stepCountM;
	}

	public String getGetStepCountL() {
		return getStepCountL;
	}

	public void setGetStepCountL(String getStepCountL) {
		this.getStepCountL = getStepCountL;
	}

	public String getKalCountH() {
		return kalCountH;
	}

	public void setKalCountH(String kalCountH) {
		this.kalCountH = kalCountH;
	}

	public String getKalCountM() {
		return kalCountM;
	}

	public void setKalCountM(String kalCountM) {
		this.kalCountM = kalCountM;
	}

	public String getKalCountL() {
		return kalCountL;
	}

	public void setKalCountL(String kalCountL) {
		this.kalCountL = kalCountL;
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
