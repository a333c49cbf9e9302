/*
 * Audiobook display fields that Gson fills by key name. CollectEbook reuses all of them by
 * extending this class. A key missing from the JSON leaves its field null, as the tests' entries
 * without a dynasty show.
 */
package com.ixvavan.yjsb.bean;

/**
 * 听书
 */
public class HearBean {
	private String image;
	private String name;
	private String dynasty;
	private String author;
	private String intro;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getDynasty() {
		return dynasty;
	}

	public String getAuthor() {
		return author;
	}

	public String getIntro() {
		return intro;
	}
}
