/*
 * One element of the home reply as Gson fills it: an id, a name and the section's books as a list
 * of BookBean.
 */
package com.ixvavan.yjsb.bean;

import java.util.List;

/**
 * 首页推荐的一栏
 */
public class RecommendBookBean {
	private int id;
	private String name;
	private List<BookBean> list;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public List<BookBean> getList() {
		return list;
	}
}
