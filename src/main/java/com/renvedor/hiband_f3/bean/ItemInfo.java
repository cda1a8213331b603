package com.renvedor.hiband_f3.bean;

/**
 * A row of the reminders menu: its text and its icon.
 */
public class ItemInfo {
	private String txt;
	private int icon;

	/**
	 * Both values are fixed at construction, since the class has no setters.
	 */
	public ItemInfo(String txt, int icon) {
		this.txt = txt;
		this.icon = icon;
	}

	public String getTxt() {
		return txt;
	}

	public int getIcon() {
		return icon;
	}
}
