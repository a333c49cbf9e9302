/*
 * A bought ebook. read_percent keeps the JSON key's spelling so Gson maps it by name, e.g. 35 from
 * read_percent:35.
 */
package com.ixvavan.yjsb.bean;

public class PurchasedEbookInfo {
	private String image;
	private String name;
	private int read_percent;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getRead_percent() {
		return read_percent;
	}
}
