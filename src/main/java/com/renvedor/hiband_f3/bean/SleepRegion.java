/*
 * Holds one do-not-disturb sleep window as five String values: an on/off switch plus start and end
 * hour and minute. One shared instance is created when the class loads and is reached through a
 * static field or a getter. Every field stays null until its setter is called, and nothing here
 * checks the values.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 睡眠免打扰时间段
 * 
 */
public class SleepRegion {
	/**
	 * The field is public and not final, so other code may replace it; getSleepRegion then returns
	 * the new object to every later caller.
	 */
	public static  SleepRegion sleepRegion=new SleepRegion();
	public static SleepRegion getSleepRegion(){
		return sleepRegion;
	}
	private  String sleep_switch;
	private  String start_hour_region;
	private  String start_minute_region;
	private  String end_hour_region;
	private  String end_minute_region;
	/**
	 * 获取免打扰开关
	 */
	public  String getSleep_switch() {		
		return sleep_switch;
	}
	/**
	 * 设置免打扰开关
	 */
	public  void setSleep_switch(String sleep_switch) {	
		this.sleep_switch=sleep_switch;
	}
	/**
	 * 获取开始小时
	 */
	public  String getStart_hour_region() {
		return start_hour_region;
	}
	/**
	 * 设置开始小时
	 */
	public  void setStart_hour_region(String start_hour) {
		this.start_hour_region=start_hour;
	}
	
	/**
	 * 获取开始分钟
	 */
	public  String getStart_minute_region() {
		
		return start_minute_region;
	}
	/**
	 * 设置开始分钟
	 */
	public  void setStart_minute_region(String start_minute) {
		this.start_minute_region=start_minute;
	}
	/**
	 * 获取结束小时
	 */
	public  String getEnd_hour_region() {
		return end_hour_region;
	}
	/**
	 * 设置结束小时
	 */
	public  void setEnd_hour_region(String end_hour) {
		this.end_hour_region=end_hour;
	}
	/**
	 * 获取结束分钟
	 */
	public String getEnd_minute_region() {
		
		return end_minute_region;
	}
	/**
	 * 设置结束分钟
	 */
	public void setEnd_minute_region(String end_minute) {
		this.end_minute_region=end_minute;
	}
	
	

}
