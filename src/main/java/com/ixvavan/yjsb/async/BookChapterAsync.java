/*
 * Fetches a book's chapters. It builds the path chapters?bookId=<bookId> and has BaseGetAsync
 * parse the reply as a list of ChapterInfo.
 */
package com.ixvavan.yjsb.async;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvavan.yjsb.bean.ChapterInfo;
import com.ixvavan.yjsb.interfaces.UpdateUi;

import java.util.List;

public class BookChapterAsync extends BaseGetAsync {

	public BookChapterAsync(boolean showDialog, String bookId, Context context, UpdateUi uu) {
		super(showDialog, "chapters?bookId=" + bookId, new TypeToken<List<ChapterInfo>>() {}.getType(), context, uu);
	}
}
