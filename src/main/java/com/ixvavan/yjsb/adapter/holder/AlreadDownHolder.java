/*
 * Binds one downloaded book to a swipe-to-delete row showing the cover, title, dynasty and author,
 * and episode count with file size. The row's owner passes two UpdateUi callbacks, one for opening
 * and one for deleting. Both receive the row position rather than the BookInfo.
 */
package com.ixvavan.yjsb.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.downbook.bean.BookInfo;
import com.ixvavan.yjsb.publics.util.Utils;
import com.ixvavan.yjsb.publics.view.DeleteHorizontalScrollView;

public class AlreadDownHolder extends BaseViewHolder<BookInfo> {

	private ImageView ivIcon;
	private TextView tvName;
	private TextView tvAuthor;
	private TextView tvSize;
	private DeleteHorizontalScrollView deleteHorizontalScrollView;
	public LinearLayout llDelete;
	public LinearLayout llContent;
	private UpdateUi uu;
	private UpdateUi deleteUu;
	
	public AlreadDownHolder(View layout, Object... objects) {
		super(layout);
		ivIcon = layout.findViewById(R.id.item_alreadyDown_iv_icon);
		tvName = layout.findViewById(R.id.item_alreadyDown_tv_title);
		tvAuthor = layout.findViewById(R.id.item_alreadyDown_tv_author);
		tvSize = layout.findViewById(R.id.item_alreadyDown_tv_money);
		deleteHorizontalScrollView = layout.findViewById(R.id.item_alreadyDown_dsv_content);
		llDelete=layout.findViewById(R.id.item_alreadyDown_ll_delete);
		llContent=layout.findViewById(R.id.item_alreadyDown_ll_content);
		// objects must hold at least two entries, each an UpdateUi or null, in the order open
		// callback then delete callback. Fewer entries throw ArrayIndexOutOfBoundsException, and
		// another type throws ClassCastException.
		uu = (UpdateUi) objects[0];
		deleteUu = (UpdateUi)objects[1];
	}
	
	@Override
	public void update(BookInfo entity, final int position, int count) {
		// A recycled row may still be swiped open from its previous use; scrolling back to 0 hides
		// the delete area before new data is shown.
		if(deleteHorizontalScrollView.getScrollX() != 0){
			deleteHorizontalScrollView.smoothScrollTo(0, 0);
		}

		llDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Utils.isNotFastDoubleClick()) {
					if(deleteUu != null) {
						deleteUu.updateUI(position);
					}
				}
			}
		});
		llContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Content taps also require the scroll view's isCanClick, which the delete tap
				// does not check.
				if(Utils.isNotFastDoubleClick() && deleteHorizontalScrollView.isCanClick()) {
					if(uu != null) {
						uu.updateUI(position);
					}
				}
			}
		});
		Utils.setHttpImageLimit(entity.getImgUrl(),ivIcon);
		tvName.setText(Utils.getFitStr(entity.getBookName()));
		tvAuthor.setText(Utils.getFitStr("[", entity.getDynasty(), "] ") + Utils.getFitStr("", entity.getAuthor(), " 著"));
		// Example: 12 episodes show as 12集 followed by the size as formatted by formetFileSize.
		tvSize.setText(entity.getNum() + "集 " + Utils.formetFileSize(entity.getSize()));
	}
	
	
}
