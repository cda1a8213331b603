/*
 * Holds sleep counters (deep, light, total, awake and one more) as ints, with one shared instance
 * kept in a static field. getSleepModel and getModel both return that field, and setModel replaces
 * it, so every later call to either getter sees the new object. Holders of the old reference keep
 * it, and changes made through one reference are not seen through the other. The total is a
 * separate field, not worked out from the other counters.
 */
package com.renvedor.hiband_f3.bean;

public class SleepModel {
	/**
	 * All five counters start at 0.
	 */
	private  int nDeepSleep;
	private  int nLightSleep;
	private  int nTotalSleep;
	private  int nAwake;
	private  int nWaite;
	/**
	 * Created when the class is first initialised, so the getters never return null unless
	 * setModel stores null.
	 */
	private static SleepModel model=new SleepModel();
	public static SleepModel getSleepModel(){
		return model;
	}
	public int getnDeepSleep() {
		return nDeepSleep;
	}
	public void setnDeepSleep(int nDeepSleep) {
		this.nDeepSleep = nDeepSleep;
	}
	public int getnLightSleep() {
		return nLightSleep;
	}
	public void setnLightSleep(int nLightSleep) {
		this.nLightSleep = nLightSleep;
	}
	public int getnTotalSleep() {
		return nTotalSleep;
	}
	public void setnTotalSleep(int nTotalSleep) {
		this.nTotalSleep = nTotalSleep;
	}
	public int getnAwake() {
		return nAwake;
	}
	public void setnAwake(int nAwake) {
		this.nAwake = nAwake;
	}
	public int getnWaite() {
		return nWaite;
	}
	public void setnWaite(int nWaite) {
		this.nWaite = nWaite;
	}
	public static SleepModel getModel() {
		return model;
	}
	/**
	 * Replaces the shared instance for all later getter calls, but a reference already handed out
	 * still points to the old object.
	 */
	public static void setModel(SleepModel model) {
		SleepModel.model = model;
	}
	
}
