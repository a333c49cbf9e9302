/*
 * One book as the server lists it. Gson sets the fields by name, so the keys must be id, name,
 * author and image, and a missing id reads as 0.
 */
package com.ixvavan.yjsb.bean;

public class BookBean {
	private int id;
	private String name;
	private String author;
	private String image;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAuthor() {
		return author;
	}

	public String getImage() {
		return image;
	}
}
