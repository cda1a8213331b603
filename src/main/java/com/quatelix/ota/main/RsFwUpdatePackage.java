/*
 * Carries one offered firmware package between the OTA code and the app. RsOtaAgent.forceUpdate
 * hands it to onSuccess. download reads downloadURL and version from it and writes fileSavePath
 * back into the same object, and report is given its correlator. It holds plain fields with no
 * checks: strings stay null and numbers stay 0 until set.
 */
package com.quatelix.ota.main;

/**
 * A firmware package the OTA server offers: its version, where to fetch it, its size and
 * description, the correlator its reports carry, and where it was saved.
 */
public class RsFwUpdatePackage {
	/**
	 * An int with no unit fixed here; UpdateConfig keeps its own check interval in seconds.
	 */
	private int autoCheckIntervalTime;
	private String key;
	/**
	 * Passed by the app to RsOtaAgent.report to name this update.
	 */
	private String correlator;
	/**
	 * Its last path segment becomes the saved file's name in download; if that is empty, version
	 * plus ".zip" is used.
	 */
	private String downloadURL;
	/**
	 * A long, so package sizes past 2 GB fit; download does not compare it with the bytes
	 * received.
	 */
	private long size;
	/**
	 * Used for the file name only when the download URL ends in "/".
	 */
	private String version;
	private String icv;
	private String dateLine;
	private String description;
	private int type;
	private int autodl;
	private int forceUpdate;
	/**
	 * Set by download before the transfer starts, so it is filled even when the download then
	 * fails and the file is deleted.
	 */
	private String fileSavePath;

	public int getAutoCheckIntervalTime() {
		return autoCheckIntervalTime;
	}

	public void setAutoCheckIntervalTime(int autoCheckIntervalTime) {
		this.autoCheckIntervalTime = autoCheckIntervalTime;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getCorrelator() {
		return correlator;
	}

	public void setCorrelator(String correlator) {
		this.correlator = correlator;
	}

	public String getDownloadURL() {
		return downloadURL;
	}

	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getIcv() {
		return icv;
	}

	public void setIcv(String icv) {
		this.icv = icv;
	}

	public String getDateLine() {
		return dateLine;
	}

	public void setDateLine(String dateLine) {
		this.dateLine = dateLine;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getAutodl() {
		return autodl;
	}

	public void setAutodl(int autodl) {
		this.autodl = autodl;
	}

	public int getForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(int forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getFileSavePath() {
		return fileSavePath;
	}

	public void setFileSavePath(String fileSavePath) {
		this.fileSavePath = fileSavePath;
	}
}
