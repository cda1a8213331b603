/*
 * Holds the text of one tile in the live run data, as two title and value pairs. All four are
 * plain strings with no formatting applied here.
 */
package com.renvedor.hiband_f3.bean;

/**
 * One tile of live run data: two titles, each with its value.
 */
public class GpsDataInfo {
	/**
	 * The first pair is title with content, and the second is title1 with content1.
	 */
	private String title;
	private String content;
	private String title1;
	private String content1;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle1() {
		return title1;
	}

	public void setTitle1(String title1) {
		this.title1 = title1;
	}

	public String getContent1() {
		return content1;
	}

	public void setContent1(String content1) {
		this.content1 = content1;
	}
}
