package com.renvedor.hiband_f3.bean;

/**
 * A share target: its icon, its name and the key that picks the ShareManager method.
 */
public class ShareInfo {
	/**
	 * Every field starts unset, 0 for the icon and null for name and key, until its setter runs.
	 */
	private int iconId;
	private String name;
	private String key;

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
