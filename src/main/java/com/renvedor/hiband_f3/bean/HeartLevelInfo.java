/*
 * Holds heart-rate figures for one device and one date string: a measurement count, a long total
 * time, and five int counters named after activity zones. With the no-argument constructor the int
 * and long fields start at 0 and the reference fields start as null. Unlike DrinkWarn it does not
 * implement Serializable. Nothing here checks that the five counters agree with the measurement
 * count or the total time.
 */
package com.renvedor.hiband_f3.bean;

public class HeartLevelInfo {
	private Long id;
	private String bandType;
	private String DeviceMAC;
	private String date;
	private int mearsureCount;
	/**
	 * Stored as long while the zone counters are int; no unit is fixed by this class.
	 */
	private long countTime;
	/**
	 * Capitalised field; the constructor and setter take the lower-case meditation, so they are
	 * distinct names and the plain assignment in the setter is correct.
	 */
	private int Meditation;
	private int warmUp;
	private int fatBurning;
	private int heartExercise;
	private int extremeSport;
	/**
	 * Argument order is id, bandType, DeviceMAC, date, mearsureCount, countTime, then the five
	 * zones; the five trailing ints are easy to pass in the wrong order without a compile error.
	 */
	public HeartLevelInfo(Long id, String bandType, String DeviceMAC, String date,
			int mearsureCount, long countTime, int meditation, int warmUp,
			int fatBurning, int heartExercise, int extremeSport) {
		super();
		this.id = id;
		this.bandType = bandType;
		this.DeviceMAC = DeviceMAC;
		this.date = date;
		this.mearsureCount = mearsureCount;
		this.countTime = countTime;
		this.Meditation = meditation;
		this.warmUp = warmUp;
		this.fatBurning = fatBurning;
		this.heartExercise = heartExercise;
		this.extremeSport = extremeSport;
	}
	public HeartLevelInfo() {
		super();
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public int getMearsureCount() {
		return mearsureCount;
	}
	public void setMearsureCount(int mearsureCount) {
		this.mearsureCount = mearsureCount;
	}
	public long getCountTime() {
		return countTime;
	}
	public void setCountTime(long countTime) {
		this.countTime = countTime;
	}
	public int getMeditation() {
		return Meditation;
	}
	public void setMeditation(int meditation) {
		Meditation = meditation;
	}
	public int getWarmUp() {
		return warmUp;
	}
	public void setWarmUp(int warmUp) {
		this.warmUp = warmUp;
	}
	public int getFatBurning() {
		return fatBurning;
	}
	public void setFatBurning(int fatBurning) {
		this.fatBurning = fatBurning;
	}
	public int getHeartExercise() {
		return heartExercise;
	}
	public void setHeartExercise(int heartExercise) {
		this.heartExercise = heartExercise;
	}
	public int getExtremeSport() {
		return extremeSport;
	}
	public void setExtremeSport(int extremeSport) {
		this.extremeSport = extremeSport;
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
