/*
 * Keeps one shared, mutable record of sport totals behind a static accessor, so every caller of
 * getUplaodInStance reads and writes the same fields. Nothing here resets them, so values stay
 * until a setter overwrites them.
 */
package com.renvedor.hiband_f3.bean;

public class UploadSportBean {

	/**
	 * Created eagerly when the class initializes, so getUplaodInStance never returns null.
	 */
	private static UploadSportBean uploadRuning = new UploadSportBean();

	public static UploadSportBean getUplaodInStance() {
		return uploadRuning;
	}

	private String nActualModel;

	private int nModelSteps;
	private int nTotalSteps;
	private float nTotalDistance;
	private int nTotalColares;
	private int nTotalMinutes;
	private int nTotalClimbs;

	public String getnActualModel() {
		return nActualModel;
	}

	public void setnActualModel(String nActualModel) {
		this.nActualModel = nActualModel;
	}

	public int getnModelSteps() {
		return nModelSteps;
	}

	public void setnModelSteps(int nModelSteps) {
		this.nModelSteps = nModelSteps;
	}

	public int getnTotalSteps() {
		return nTotalSteps;
	}

	/**
	 * Boxed overload: the Float is unboxed on assignment, so passing null throws
	 * NullPointerException. A call with a primitive float argument picks the float overload below
	 * instead.
	 */
	public void setnTotalDistance(Float nTotalDistance) {
		this.nTotalDistance = nTotalDistance;
	}

	public int getnTotalColares() {
		return nTotalColares;
	}

	public void setnTotalColares(int nTotalColares) {
		this.nTotalColares = nTotalColares;
	}

	public float getnTotalDistance() {
		return nTotalDistance;
	}

	public void setnTotalDistance(float nTotalDistance) {
		this.nTotalDistance = nTotalDistance;
	}

	public void setnTotalSteps(int nTotalSteps) {
		this.nTotalSteps = nTotalSteps;
	}

	public int getnTotalMinutes() {
		return nTotalMinutes;
	}

	public void setnTotalMinutes(int nTotalMinutes) {
		this.nTotalMinutes = nTotalMinutes;
	}

	public int getnTotalClimbs() {
		return nTotalClimbs;
	}

	public void setnTotalClimbs(int nTotalClimbs) {
		this.nTotalClimbs = nTotalClimbs;
	}

}
