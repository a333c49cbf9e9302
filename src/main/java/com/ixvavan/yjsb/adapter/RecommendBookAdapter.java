/*
 * Builds the home page's recommendation rows: each RecommendBookBean becomes a titled section
 * holding a nested ListView of its books, a link to a full listing, and per-book click handling.
 * Three asynchronous paths start from a row. A BooksAdapter callback refetches the category's
 * books with GetRecommendBookAsync and swaps them into the shared list. The "more" link opens
 * HistroyActivity with the category id. A book tap loads its chapters with BookChapterAsync before
 * opening TxtReaderActivity. All three paths index datas by the row position captured at bind
 * time.
 */
package com.ixvavan.yjsb.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.activity.HistroyActivity;
import com.ixvavan.yjsb.async.BookChapterAsync;
import com.ixvavan.yjsb.async.GetRecommendBookAsync;
import com.ixvavan.yjsb.bean.BookBean;
import com.ixvavan.yjsb.bean.ChapterInfo;
import com.ixvavan.yjsb.bean.RecommendBookBean;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.IntentUtils;
import com.ixvavan.yjsb.publics.util.Utils;
import com.ixvavan.yjsb.txtreader.ui.TxtReaderActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页推荐列表
 */
public class RecommendBookAdapter extends BaseAdapter {

	private Context mContext;
	private List<RecommendBookBean> datas;

	private LayoutInflater inflater;
	private UpdateUi uu;

	public RecommendBookAdapter(List<RecommendBookBean> datas, Context mContext, UpdateUi uu) {
		this.datas = datas;
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.uu = uu;
	}


	@Override
	public int getCount() {
		// datas must be non-null; the constructor keeps the caller's list itself, so the caller's
		// later changes appear after notifyDataSetChanged.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	class ViewHolder {
		private TextView tvTitle;
		private TextView tvMore;
		private ListView lvBook;

	}

	@Override
	public View getView(final int i, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_recommend_home, null);
			viewHolder.tvTitle = convertView.findViewById(R.id.tv_title_reconmmend_books);
			viewHolder.tvMore = convertView.findViewById(R.id.tv_more_reconmmend_books);
			viewHolder.lvBook = convertView.findViewById(R.id.lv_books);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.tvTitle.setText(datas.get(i).getName());
		// tempList is the bean's own list object, not a copy, so the refresh below edits the row's
		// data in place.
		final List<BookBean> tempList = datas.get(i).getList();
		BooksAdapter adapter = new BooksAdapter(0, tempList, mContext, new UpdateUi() {
			@Override
			public void updateUI(Object ob) {
				// Runs on AsyncTask's thread pool, so several rows can refresh at once instead of
				// queuing behind other tasks.
				new GetRecommendBookAsync(true, datas.get(i).getId(), mContext, new UpdateUi() {
					@Override
					public void updateUI(Object ob) {
						List<BookBean> temp2List = (List<BookBean>) ob;
						if (temp2List != null && temp2List.size() > 0) {
							// The list is cleared and refilled only when the fetch returned books;
							// a null or empty result keeps the current ones. notifyDataSetChanged
							// then rebuilds the row, which wraps the same list in a new
							// BooksAdapter.
							tempList.clear();
							tempList.addAll(temp2List);
							notifyDataSetChanged();
						}

					}
				}).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
		}, datas.get(i).getId());
		viewHolder.lvBook.setAdapter(adapter);
		viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();
				// The receiving screen gets the category id under the key "id".
				bundle.putInt("id", datas.get(i).getId());
				IntentUtils.goTo(mContext, HistroyActivity.class, bundle);
			}
		});
		viewHolder.lvBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The book id is sent as a string. execute() uses AsyncTask's default serial
				// executor, so chapter loads run one after another.
				new BookChapterAsync(true, datas.get(i).getList().get(position).getId() + "", mContext, new UpdateUi() {
					@Override
					public void updateUI(Object ob) {
						if (ob == null) {
							Utils.Log("BookChapterAsync = null");
						} else {
							List<ChapterInfo> chapterInfoList = (List<ChapterInfo>) ob;
							Intent intent = new Intent(mContext, TxtReaderActivity.class);
							intent.putExtra("chapterInfoList", (Serializable) chapterInfoList);
							// Reading starts from the beginning: progress and chapter are both
							// sent as the string "0".
							intent.putExtra("read_progress", "0");
							intent.putExtra("read_chapter", "0");
							intent.putExtra("book_id", datas.get(i).getList().get(position).getId() + "");
							mContext.startActivity(intent);
						}
					}
				}).execute();
			}
		});
		return convertView;
	}
}
