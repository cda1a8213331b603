/*
 * Keeps a sport goal of steps, calories and a mode in one instance created when the class loads.
 * The field is private, so getInstance always returns that same object, and values set through it
 * are seen by every caller.
 */
package com.renvedor.hiband_f3.bean;

/**
 * 运动目标
 * 
 */
public class SportGoal {
	private static SportGoal instance = new SportGoal();

	public static SportGoal getInstance() {
		return instance;
	}

	private Integer steps;// 步数
	private String clories;// 卡路里
	private String checkMode;// 模式

	public Integer getSteps() {
		return steps;
	}

	public void setSteps(Integer steps) {
		this.steps = steps;
	}

	public String getClories() {
		return clories;
	}

	public void setClories(String clories) {
		this.clories = clories;
	}

	public String getCheckMode() {
		return checkMode;
	}

	public void setCheckMode(String checkMode) {
		this.checkMode = checkMode;
	}
}
