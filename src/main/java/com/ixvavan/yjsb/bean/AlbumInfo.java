/*
 * Album fields that Gson fills from the JSON keys image, title and intro; an absent key leaves its
 * field null.
 */
package com.ixvavan.yjsb.bean;

public class AlbumInfo {
	private String image;
	private String title;
	private String intro;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getIntro() {
		return intro;
	}
}
