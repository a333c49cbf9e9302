/*
 * Fetches one section's books. It builds the path recommend?id=<id> and has BaseGetAsync parse the
 * reply as a list of BookBean; HistroyActivity uses it.
 */
package com.ixvavan.yjsb.async;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.ixvavan.yjsb.bean.BookBean;
import com.ixvavan.yjsb.interfaces.UpdateUi;

import java.util.List;

public class GetRecommendBookAsync extends BaseGetAsync {

	public GetRecommendBookAsync(boolean showDialog, int id, Context context, UpdateUi uu) {
		super(showDialog, "recommend?id=" + id, new TypeToken<List<BookBean>>() {}.getType(), context, uu);
	}
}
