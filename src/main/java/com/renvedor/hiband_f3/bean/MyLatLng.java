package com.renvedor.hiband_f3.bean;

import com.amap.api.maps.model.LatLng;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A point of a GPS run, kept as JSON in RunData: where, when, the speed (m/s as the fix gives it,
 * later the pace in s/km), the kilometre it completes (0 for none) and whether the run paused
 * there.
 */
public class MyLatLng {
	private double latitude;
	private double longitude;
	private float speed;
	private long time;
	/**
	 * Both constructors leave this 0, so only setKilometer marks a point as completing a
	 * kilometre.
	 */
	private int kilometer;
	/**
	 * Both constructors leave this false, so a point counts as a pause only after setPause(true).
	 */
	private boolean pause;

	/**
	 * The no-argument constructor lets the JSON reader build a point before it fills the fields.
	 */
	public MyLatLng() {
		super();
	}

	/**
	 * Kilometer and pause keep their defaults here, 0 and false, until their setters run.
	 */
	public MyLatLng(double latitude, double longitude, float speed, long time) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.speed = speed;
		this.time = time;
	}

	/** Made from the current latitude and longitude, which may change after the point is made. */
	@JsonIgnore
	public LatLng getLatLng() {
		return new LatLng(latitude, longitude);
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getKilometer() {
		return kilometer;
	}

	public void setKilometer(int kilometer) {
		this.kilometer = kilometer;
	}

	public boolean isPause() {
		return pause;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}
}
