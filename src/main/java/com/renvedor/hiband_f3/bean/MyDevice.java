/*
 * Holds a device entry for display or listing: a name, a bound flag, an int icon id and a UUID
 * string, all set only through setters.
 */
package com.renvedor.hiband_f3.bean;

public class MyDevice {
	private String name;
	/**
	 * Starts false, since there is no constructor that sets it.
	 */
	private boolean bindStatus ;
	private int IconId;
	private String myUUID;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public boolean isBindStatus() {
		return bindStatus;
	}
	public void setBindStatus(boolean bindStatus) {
		this.bindStatus = bindStatus;
	}
	public int getIconId() {
		return IconId;
	}
	public void setIconId(int iconId) {
		IconId = iconId;
	}
	public String getMyUUID() {
		return myUUID;
	}
	public void setMyUUID(String myUUID) {
		this.myUUID = myUUID;
	}
	
}
