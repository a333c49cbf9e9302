/*
 * Binds a collected e-book to a swipe-to-delete row with cover, title, a dynasty-and-author line
 * and the intro. It looks up the same view ids as CollectAudioBookHolder, so its layout must
 * define the item_collectAudioBook and *_audio ids. Open and delete callbacks come from objects in
 * that order, and each receives the row position.
 */
package com.ixvavan.yjsb.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.bean.CollectEbook;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.BitmapUtils;
import com.ixvavan.yjsb.publics.util.Utils;
import com.ixvavan.yjsb.publics.view.DeleteHorizontalScrollView;

/**
 * 我的收藏中收藏的电子书籍
 */
public class CollectReadBookHolder extends BaseViewHolder<CollectEbook> {

	private ImageView ivCover;
	private TextView tvTitle;
	private TextView tvAuthor;
	private TextView tvIntro;
	private TextView tvEpisode;
	private DeleteHorizontalScrollView deleteHorizontalScrollView;
	public LinearLayout llDelete;
	public LinearLayout llContent;
	private UpdateUi uu;
	private UpdateUi deleteUu;
	
	public CollectReadBookHolder(View layout, Object... objects) {
		super(layout);
		ivCover = get(R.id.iv_book_cover_audio);
		tvTitle = get(R.id.tv_book_title_audio);
		tvAuthor = get(R.id.tv_book_author_audio);
		tvIntro = get(R.id.tv_book_intro_audio);
		tvEpisode = get(R.id.tv_book_episode_audio);
		deleteHorizontalScrollView = layout.findViewById(R.id.item_collectAudioBook_dsv_content);
		llDelete=layout.findViewById(R.id.item_collectAudioBook_ll_delete);
		llContent=layout.findViewById(R.id.item_collectAudioBook_ll_content);
		// objects needs at least two entries, each an UpdateUi or null; otherwise the constructor
		// throws.
		uu = (UpdateUi) objects[0];
		deleteUu = (UpdateUi)objects[1];
	}

	@Override
	public void update(CollectEbook entity, final int position, int count) {
		if (entity != null) {
			BitmapUtils.setHttpImage(entity.getImage(), ivCover, R.drawable.icon_defulat_book,null);
			tvTitle.setText(Utils.getFitStr(entity.getName()));
			// Example: dynasty 宋 and author 苏轼 produce "[宋]   苏轼 著". If strNullMeans rejects the
			// dynasty, the bracketed part is left out.
			StringBuilder sb = new StringBuilder();
			if (!Utils.strNullMeans(entity.getDynasty())) {
				sb.append("[" + entity.getDynasty() + "]   ");
			}
			sb.append(entity.getAuthor() + " 著");
			tvAuthor.setText(sb.toString());
			tvIntro.setText(Utils.getFitStr(entity.getIntro()));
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
			// Opening requires both the double-click guard and isCanClick, and a null uu turns the
			// tap into a no-op.
			llContent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(Utils.isNotFastDoubleClick() && deleteHorizontalScrollView.isCanClick()) {
						if(uu != null) {
							uu.updateUI(position);
						}
					}
				}
			});
		}
	}
}
