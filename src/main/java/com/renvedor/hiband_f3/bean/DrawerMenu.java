package com.renvedor.hiband_f3.bean;

/**
 * A row of the side menu: its icon and its title; the flag callers pass is always false and not
 * kept.
 */
public class DrawerMenu {
	/**
	 * There are no setters, so a row keeps the icon and title it was built with.
	 */
	private int icon;
	private String title;

	public DrawerMenu(int icon, String title, boolean selected) {
		this.icon = icon;
		this.title = title;
	}

	public int getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}
}
