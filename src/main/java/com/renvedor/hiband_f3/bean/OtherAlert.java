package com.renvedor.hiband_f3.bean;

/**
 * A switch of the band's alerts: its title, its icon and whether it is on.
 */
public class OtherAlert {
	private String title;
	private int icon;
	private boolean open;

	/**
	 * The on/off state is fixed at construction, since there is no setter; a changed switch needs
	 * a new instance.
	 */
	public OtherAlert(String title, int icon, boolean open) {
		this.title = title;
		this.icon = icon;
		this.open = open;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}

	public boolean isOpen() {
		return open;
	}
}
