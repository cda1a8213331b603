/*
 * Plain data holder for one UV reading, tied to a band type and a device MAC, with a sequence
 * index, a time string, a level string and a numeric value. It only stores and returns what it is
 * given.
 */
package com.renvedor.hiband_f3.bean;

public class UvInfo {

	/**
	 * Boxed so it can stay null until assigned, unlike the primitive index, which defaults to 0.
	 */
	private Long id;
	private String bandType;
	private String DeviceMAC;

	// 序列号
	private long index;
	// 时间
	private String time;
	// 紫外线等级
	private String uvLevel;
	private int uvNum;

	/**
	 * Assigns every field as passed, with no checks, so null strings are kept as null.
	 */
	public UvInfo(Long id, String bandType, String DeviceMAC, long index, String time, String uvLevel,
			int uvNum) {
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.index = index;
		this.time = time;
		this.uvLevel = uvLevel;
		this.uvNum = uvNum;
	}

	public UvInfo() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getIndex() {
		return this.index;
	}
	public void setIndex(long index) {
		this.index = index;
	}
	public String getTime() {
		return this.time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getUvLevel() {
		return this.uvLevel;
	}
	public void setUvLevel(String uvLevel) {
		this.uvLevel = uvLevel;
	}
	public int getUvNum() {
		return this.uvNum;
	}
	public void setUvNum(int uvNum) {
		this.uvNum = uvNum;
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
