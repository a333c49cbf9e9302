/*
 * A chapter's title and full text, Serializable so that a list of them can travel as an Intent
 * extra to TxtReaderActivity.
 */
package com.ixvavan.yjsb.bean;

import java.io.Serializable;

public class ChapterInfo implements Serializable {
	private String title;
	private String text;

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}
}
