package com.renvedor.hiband_f3.bean;

/**
 * A band found by a Bluetooth scan, with the signal strength it was seen at.
 */
public class BlueDeviceInfo {
	private String name;
	private String address;
	/**
	 * Signal strength in dBm as the scan reported it. Nearer bands give values closer to zero.
	 */
	private int rssi;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getRssi() {
		return rssi;
	}

	public void setRssi(int rssi) {
		this.rssi = rssi;
	}
}
