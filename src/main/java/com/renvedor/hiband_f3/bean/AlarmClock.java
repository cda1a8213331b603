/*
 * Holds one band alarm as the band's own hex fields, along with an id and a display name. All
 * values are strings, so the two-character hex form is kept as it is and is not parsed here. For
 * example, hour "0A" is 10 and min "1E" is 30.
 */
package com.renvedor.hiband_f3.bean;

/**
 * One of the band's three alarms (ids 1 to 3). Hour, minute and the weekday period are
 * the band's 2-character hex values; clockSwitch is "AA" on and "55" off.
 */
public class AlarmClock {
	/**
	 * A Long rather than a long, so a new alarm can carry null until it is given one of the ids 1
	 * to 3.
	 */
	private Long id;
	private String clockName;
	/**
	 * Bits for the weekdays in hex form; periodTxt holds the text shown for it, which is set
	 * separately and not derived here.
	 */
	private String period;
	private String periodTxt;
	private String hour;
	private String min;
	private String clockSwitch;

	/**
	 * Leaves every field null, including clockSwitch, so the alarm is neither on nor off until it
	 * is set.
	 */
	public AlarmClock() {
		super();
	}

	public AlarmClock(Long id, String clockName, String period, String periodTxt, String hour, String min, String clockSwitch) {
		super();
		this.id = id;
		this.clockName = clockName;
		this.period = period;
		this.periodTxt = periodTxt;
		this.hour = hour;
		this.min = min;
		this.clockSwitch = clockSwitch;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getClockName() {
		return clockName;
	}

	public void setClockName(String clockName) {
		this.clockName = clockName;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getPeriodTxt() {
		return periodTxt;
	}

	public void setPeriodTxt(String periodTxt) {
		this.periodTxt = periodTxt;
	}

	public String getHour() {
		return hour;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getClockSwitch() {
		return clockSwitch;
	}

	public void setClockSwitch(String clockSwitch) {
		this.clockSwitch = clockSwitch;
	}
}
