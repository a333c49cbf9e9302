package com.ixvavan.yjsb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Lays a ListView's items out as a grid, three to a row: getCount() is the number of rows. A
 * recycled row hands its item views back to getItemView, which returns them rebound.
 */
public abstract class ListAsGridBaseAdapter<T> extends BaseAdapter {

	protected static final int COLUMNS = 3;

	protected List<T> list;
	protected LayoutInflater inflater;

	public ListAsGridBaseAdapter(Context context, List<T> list) {
		this(context);
		this.list = list;
	}

	@SuppressWarnings("unchecked")
	public ListAsGridBaseAdapter(Context context, Object[] objects) {
		this(context, (List<T>) Arrays.asList(objects));
	}

	public ListAsGridBaseAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public abstract int getItemCount();

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public int getCount() {
		return (getItemCount() + COLUMNS - 1) / COLUMNS;
	}

	/** Item position, not row position. */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int row, View convertView, ViewGroup parent) {
		LinearLayout line = (LinearLayout) convertView;
		if (line == null) {
			line = new LinearLayout(inflater.getContext());
			// A short last row keeps its items at a third of the width each.
			line.setWeightSum(COLUMNS);
		}
		for (int i = 0; i < COLUMNS; i++) {
			int position = row * COLUMNS + i;
			View old = line.getChildAt(i);
			if (position < getItemCount()) {
				View item = getItemView(position, old, line);
				if (old == null) {
					line.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
				}
				item.setVisibility(View.VISIBLE);
			} else if (old != null) {
				old.setVisibility(View.INVISIBLE);
			}
		}
		return line;
	}
}
