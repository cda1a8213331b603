package com.renvedor.hiband_f3.bean;

/**
 * One segment of a night's sleep: quality 1 awake, 2 deep, 3 light; start and end as
 * "yyyy-MM-dd HH:mm:ss"; sport_types is the SportDetail type of its slices.
 */
public class SleepLevelInfo {
	/**
	 * This is 0 until set, which is none of the three quality values.
	 */
	private int sleepQualityAvg;
	private int sport_types;
	/**
	 * Start and end are kept as text, so comparing or sorting segments needs parsing with the same
	 * pattern.
	 */
	private String timeStart;
	private String timeEnd;

	public int getSleepQualityAvg() {
		return sleepQualityAvg;
	}

	public void setSleepQualityAvg(int sleepQualityAvg) {
		this.sleepQualityAvg = sleepQualityAvg;
	}

	public int getSport_types() {
		return sport_types;
	}

	public void setSport_types(int sport_types) {
		this.sport_types = sport_types;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	public String getTimeEnd() {
		return timeEnd;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}
}
