/*
 * getCount and getView share the extra-row rule. getCount counts one more row for type 0, and
 * getView recognises that row by position == list.size() and inflates it fresh each time. Book
 * rows reuse convertView, set name and author, and start a cover load through BitmapUtils.
 */
package com.ixvavan.yjsb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.bean.BookBean;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.BitmapUtils;

import java.util.List;

/**
 * 一栏的书。type 0 (the home section) adds a last "换一批" row, whose click hands the section id
 * to uu.
 */
public class BooksAdapter extends BaseAdapter {

	/**
	 * 0 appends the 换一批 row; any other value lists the books only.
	 */
	private int type;
	private List<BookBean> list;
	private LayoutInflater inflater;
	private UpdateUi uu;
	/**
	 * The section id handed to uu, not a row position.
	 */
	private int id;

	public BooksAdapter(int type, List<BookBean> list, Context context, UpdateUi uu, int id) {
		this.type = type;
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.uu = uu;
		this.id = id;
	}

	@Override
	public int getCount() {
		// With three books and type 0 this gives 4 rows, and row 3 is the 换一批 row.
		return list.size() + (type == 0 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only reached with type 0, since otherwise getCount stops before list.size().
		if (position == list.size()) {
			View change = inflater.inflate(R.layout.item_change_batch, parent, false);
			change.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the section id, so the callback can ask for that section's next
					// batch.
					uu.updateUI(id);
				}
			});
			return change;
		}
		// The "换一批" row is a bare TextView, not reused for a book.
		if (convertView == null || convertView instanceof TextView) {
			convertView = inflater.inflate(R.layout.item_book, parent, false);
		}
		BookBean book = list.get(position);
		// The default drawable shows until the download ends, and null options decode the image at
		// full size.
		BitmapUtils.setHttpImage(book.getImage(), convertView.findViewById(R.id.iv_cover_book),
				R.drawable.icon_defulat_book, null);
		((TextView) convertView.findViewById(R.id.tv_name_book)).setText(book.getName());
		((TextView) convertView.findViewById(R.id.tv_author_book)).setText(book.getAuthor());
		return convertView;
	}
}
