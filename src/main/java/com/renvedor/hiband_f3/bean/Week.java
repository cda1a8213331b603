/*
 * Keeps the seven day flags and the reserved flag as separate chars that are only stored and
 * returned, with no check that a value is '0' or '1'; assembling the byte is left to whoever reads
 * them.
 */
package com.renvedor.hiband_f3.bean;

/**
 * The weekday mask of a band period byte: one '0' or '1' per day, bit0 Monday to bit6 Sunday,
 * bit7 reserved.
 */
public class Week {
	/**
	 * Every flag starts at '0', so a new Week has no day chosen.
	 */
	private char mon = '0';
	private char tue = '0';
	private char wed = '0';
	private char the = '0';
	private char fri = '0';
	private char sat = '0';
	private char sun = '0';
	private char reserved = '0';

	public char getMon() {
		return mon;
	}

	public void setMon(char mon) {
		this.mon = mon;
	}

	public char getTue() {
		return tue;
	}

	public void setTue(char tue) {
		this.tue = tue;
	}

	public char getWed() {
		return wed;
	}

	public void setWed(char wed) {
		this.wed = wed;
	}

	public char getThe() {
		return the;
	}

	public void setThe(char the) {
		this.the = the;
	}

	public char getFri() {
		return fri;
	}

	public void setFri(char fri) {
		this.fri = fri;
	}

	public char getSat() {
		return sat;
	}

	public void setSat(char sat) {
		this.sat = sat;
	}

	public char getSun() {
		return sun;
	}

	public void setSun(char sun) {
		this.sun = sun;
	}

	public char getReserved() {
		return reserved;
	}

	public void setReserved(char reserved) {
		this.reserved = reserved;
	}
}
