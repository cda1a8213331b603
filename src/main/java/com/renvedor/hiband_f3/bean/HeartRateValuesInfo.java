/*
 * Holds one packet of heart-rate readings for a device and date: the packet count and this
 * packet's index, a time index, and twelve int readings in numbered fields. Each value is kept as
 * given; nothing checks that packetIndex is below packetTotal or that a reading is within a range.
 * Because the readings are separate fields and not an array, code that walks all twelve must call
 * each numbered accessor in turn.
 */
package com.renvedor.hiband_f3.bean;

public class HeartRateValuesInfo {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String date;
	/**
	 * packetTotal and packetIndex are both plain ints stored independently, so ordering or
	 * completeness across packets has to be worked out by callers.
	 */
	private int packetTotal;
	private int packetIndex;
	private int timeIndex;
	/**
	 * An int defaults to 0, so after the no-argument constructor an unset reading is 0 and cannot
	 * be told apart from a stored reading of 0.
	 */
	private int rateValue1;
	private int rateValue2;
	private int rateValue3;
	private int rateValue4;
	private int rateValue5;
	private int rateValue6;
	private int rateValue7;
	private int rateValue8;
	private int rateValue9;
	private int rateValue10;
	private int rateValue11;
	private int rateValue12;
	/**
	 * The accessors run from 12 down to 1, the reverse of the field and constructor order, so
	 * check the suffix and not the position when editing them.
	 */
	public int getRateValue12() {
		return rateValue12;
	}
	public void setRateValue12(int rateValue12) {
		this.rateValue12 = rateValue12;
	}
	public int getRateValue11() {
		return rateValue11;
	}
	public void setRateValue11(int rateValue11) {
		this.rateValue11 = rateValue11;
	}
	public int getRateValue10() {
		return rateValue10;
	}
	public void setRateValue10(int rateValue10) {
		this.rateValue10 = rateValue10;
	}
	public int getRateValue9() {
		return rateValue9;
	}
	public void setRateValue9(int rateValue9) {
		this.rateValue9 = rateValue9;
	}
	public int getRateValue8() {
		return rateValue8;
	}
	public void setRateValue8(int rateValue8) {
		this.rateValue8 = rateValue8;
	}
	public int getRateValue7() {
		return rateValue7;
	}
	public void setRateValue7(int rateValue7) {
		this.rateValue7 = rateValue7;
	}
	public int getRateValue6() {
		return rateValue6;
	}
	public void setRateValue6(int rateValue6) {
		this.rateValue6 = rateValue6;
	}
	public int getRateValue5() {
		return rateValue5;
	}
	public void setRateValue5(int rateValue5) {
		this.rateValue5 = rateValue5;
	}
	public int getRateValue4() {
		return rateValue4;
	}
	public void setRateValue4(int rateValue4) {
		this.rateValue4 = rateValue4;
	}
	public int getRateValue3() {
		return rateValue3;
	}
	public void setRateValue3(int rateValue3) {
		this.rateValue3 = rateValue3;
	}
	public int getRateValue2() {
		return rateValue2;
	}
	public void setRateValue2(int rateValue2) {
		this.rateValue2 = rateValue2;
	}
	public int getRateValue1() {
		return rateValue1;
	}
	public void setRateValue1(int rateValue1) {
		this.rateValue1 = rateValue1;
	}
	public int getTimeIndex() {
		return timeIndex;
	}
	public void setTimeIndex(int timeIndex) {
		this.timeIndex = timeIndex;
	}
	public int getPacketIndex() {
		return packetIndex;
	}
	public void setPacketIndex(int packetIndex) {
		this.packetIndex = packetIndex;
	}
	public int getPacketTotal() {
		return packetTotal;
	}
	public void setPacketTotal(int packetTotal) {
		this.packetTotal = packetTotal;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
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
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * Readings go in ascending order, rateValue1 to rateValue12, after id, bandType, DeviceMAC,
	 * date, packetTotal, packetIndex and timeIndex; fifteen adjacent int parameters mean a shifted
	 * argument still compiles.
	 */
	public HeartRateValuesInfo(Long id, String bandType, String DeviceMAC, String date,
			int packetTotal, int packetIndex, int timeIndex, int rateValue1,
			int rateValue2, int rateValue3, int rateValue4, int rateValue5,
			int rateValue6, int rateValue7, int rateValue8, int rateValue9,
			int rateValue10, int rateValue11, int rateValue12) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.date = date;
		this.packetTotal = packetTotal;
		this.packetIndex = packetIndex;
		this.timeIndex = timeIndex;
		this.rateValue1 = rateValue1;
		this.rateValue2 = rateValue2;
		this.rateValue3 = rateValue3;
		this.rateValue4 = rateValue4;
		this.rateValue5 = rateValue5;
		this.rateValue6 = rateValue6;
		this.rateValue7 = rateValue7;
		this.rateValue8 = rateValue8;
		this.rateValue9 = rateValue9;
		this.rateValue10 = rateValue10;
		this.rateValue11 = rateValue11;
		this.rateValue12 = rateValue12;
	}
	/**
	 * id and the strings start null, and every int starts at 0.
	 */
	public HeartRateValuesInfo() {
		super();
	}
	
	

}
