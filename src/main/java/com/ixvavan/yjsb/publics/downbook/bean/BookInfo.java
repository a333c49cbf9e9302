/*
 * A downloaded book's row data as Gson fills it. The tests expect num 12 and size 1572864 bytes to
 * show as "12集 1.50MB" through Utils.formetFileSize.
 */
package com.ixvavan.yjsb.publics.downbook.bean;

/**
 * 已下载的书
 */
public class BookInfo {
	private String imgUrl;
	private String bookName;
	private String dynasty;
	private String author;
	private int num;
	private long size;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getBookName() {
		return bookName;
	}

	public String getDynasty() {
		return dynasty;
	}

	public String getAuthor() {
		return author;
	}

	public int getNum() {
		return num;
	}

	public long getSize() {
		return size;
	}
}
