/*
 * Renders purchased e-books as cells of a list laid out as a grid. Each cell shows a cover sized
 * to the list's width, the book name and a read percentage, and a tap hands the book to an
 * UpdateUi callback. The ListAsGridBaseAdapter parent supplies list, inflater and COLUMNS, and
 * calls getItemCount and getItemView. setListView must run before any cell is built, because
 * getLayoutParams reads the ListView's width on every bind. Only the constructor taking an
 * UpdateUi sets the callback, so cells built through the other two constructors ignore taps.
 */
package com.ixvavan.yjsb.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.bean.PurchasedEbookInfo;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.BitmapUtils;
import com.ixvavan.yjsb.publics.util.Utils;

import java.util.List;

public class PurchasedEbookGridViewAdapter extends
		ListAsGridBaseAdapter<PurchasedEbookInfo> {

	private int imageWidth = 100;// 图片的宽度
	private int horizontalSpacing = 0;
	private ListView mListView;
	private UpdateUi updateUi;


	public PurchasedEbookGridViewAdapter(Context context,
                                         List<PurchasedEbookInfo> list) {
		super(context, list);
		// The 15dp gap is converted to pixels once here, and getLayoutParams subtracts it twice
		// from the list width.
		horizontalSpacing = Utils.dpToPx(context, 15);
	}

	public PurchasedEbookGridViewAdapter(Context context,
                                         Object[] objects) {
		super(context, objects);
		horizontalSpacing = Utils.dpToPx(context, 15);
	}

	public PurchasedEbookGridViewAdapter(Context mContext,UpdateUi updateUi) {
		super(mContext);
		horizontalSpacing = Utils.dpToPx(mContext, 15);
		this.updateUi = updateUi;
	}

	public void setListView(ListView listView){
		this.mListView = listView;

	}

	
	@Override
	public int getItemCount() {
		return list != null ? list.size() : 0;
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.layout_collectebook_grid_item, null, false);
			holder = new ViewHolder();
			holder.tvTitle = convertView.findViewById(R.id.tv_title);
			holder.ivImage = convertView
					.findViewById(R.id.iv_image);
			holder.tvOtherInfo=convertView.findViewById(R.id.tv_other_info);
			holder.llItem=convertView.findViewById(R.id.ll_item_collectbook);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The size is set again on every bind, recycled views included, so cells follow the list's
		// current width.
		holder.ivImage.setLayoutParams(getLayoutParams(holder.ivImage));
		final PurchasedEbookInfo info = (PurchasedEbookInfo) getItem(position);
		BitmapUtils.setHttpImage(info.getImage(), holder.ivImage, R.drawable.icon_defulat_book, null);
		holder.tvTitle.setText(info.getName());
		// Shows the raw read_percent value followed by a percent sign; for example, 42 gives
		// 已读42%.
		holder.tvOtherInfo.setText("已读" + info.getRead_percent() + "%");

		// A new listener is made on each bind and captures this position's info, so a recycled
		// cell never reports the book it showed before.
		holder.llItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(updateUi != null) {
					updateUi.updateUI(info);
				}
			}
		});

		return convertView;
	}

	private final class ViewHolder {
		TextView tvTitle;
		TextView tvOtherInfo;
		LinearLayout llItem;
		ImageView ivImage;
	}

	/**
	 * 对GridView的每个item设置LayoutParams，确保每个列数为3并重置图片大小
	 * 
	 * @return
	 */
	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
	private ViewGroup.LayoutParams getLayoutParams(ImageView imageView) {
		// Example with COLUMNS at 3, a 1080px list and 45px spacing: (1080 - 90) / 3 = 330px wide,
		// and the 1.32 ratio then gives 435px tall after truncation to int.
		imageWidth = (mListView.getWidth() - horizontalSpacing * 2) / COLUMNS;
		int imageHeight = (int) (imageWidth * 1.32f);
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		params.width = imageWidth;
		params.height = imageHeight;
		return params;
	}

}
