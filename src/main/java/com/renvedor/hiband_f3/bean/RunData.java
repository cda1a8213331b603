/*
 * Holds one run: id, a time string, a long duration, a float distance, a JSON string of
 * coordinates, calories and speed as strings, and an over flag. The coordinate JSON is stored as
 * given and never parsed here. The flag starts true unless the full constructor passes false or
 * setOver changes it.
 */
package com.renvedor.hiband_f3.bean;

public class RunData {
	private Long runId;
	private String runTime;
	private long runTimespend;
	private float runDistance;
	private String runLatLngsJson;
	/**
	 * Calories and speed are strings, so arithmetic on them needs parsing by the caller.
	 */
	private String runCal;
	private String runSpeed;
	
	public RunData() {
		super();
	}

	/**
	 * Field initialisers run before each constructor body, so the no-argument constructor leaves
	 * this true and the full constructor then overwrites it with its argument.
	 */
	private boolean over = true;
	
	/**
	 * Parameter order matches the fields, with over last; runId may be null, as it is a boxed
	 * Long.
	 */
	public RunData(Long runId, String runTime, long runTimespend,
			float runDistance, String runLatLngsJson, String runCal,
			String runSpeed,boolean over) {
		super();
		this.runId = runId;
		this.runTime = runTime;
		this.runTimespend = runTimespend;
		this.runDistance = runDistance;
		this.runLatLngsJson = runLatLngsJson;
		this.runCal = runCal;
		this.runSpeed = runSpeed;
		this.over = over;
	}

	public String getRunSpeed() {
		return runSpeed;
	}

	public void setRunSpeed(String runSpeed) {
		this.runSpeed = runSpeed;
	}

	public String getRunCal() {
		return runCal;
	}

	public void setRunCal(String runCal) {
		this.runCal = runCal;
	}

	public Long getRunId() {
		return runId;
	}
	public void setRunId(Long runId) {
		this.runId = runId;
	}
	public String getRunTime() {
		return runTime;
	}
	public void setRunTime(String runTime) {
		this.runTime = runTime;
	}
	public long getRunTimespend() {
		return runTimespend;
	}
	public void setRunTimespend(long runTimespend) {
		this.runTimespend = runTimespend;
	}
	public float getRunDistance() {
		return runDistance;
	}
	public void setRunDistance(float runDistance) {
		this.runDistance = runDistance;
	}
	public String getRunLatLngsJson() {
		return runLatLngsJson;
	}
	public void setRunLatLngsJson(String runLatLngsJson) {
		this.runLatLngsJson = runLatLngsJson;
	}

	public boolean isOver() {
		return over;
	}

	public void setOver(boolean over) {
		this.over = over;
	}

	/**
	 * Returns the same field as isOver; either can be used, and they cannot disagree.
	 */
	public boolean getOver() {
		return over;
	}
}
