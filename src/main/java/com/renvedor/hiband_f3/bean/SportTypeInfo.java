package com.renvedor.hiband_f3.bean;

/**
 * One row of the sport page: walk, run or cycle, with its steps, calories (km), distance
 * in the unit unit_dis, and minutes.
 */
public class SportTypeInfo {
	private int icon;
	/**
	 * Every value is kept as display text, so any sum or comparison needs parsing first.
	 */
	private String step;
	private String km;
	private String dis;
	private String time;
	/**
	 * This unit belongs to dis only; the other fields carry no unit.
	 */
	private String unit_dis;

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public String getKm() {
		return km;
	}

	public void setKm(String km) {
		this.km = km;
	}

	public String getDis() {
		return dis;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUnit_dis() {
		return unit_dis;
	}

	public void setUnit_dis(String unit_dis) {
		this.unit_dis = unit_dis;
	}
}
