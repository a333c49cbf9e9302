/*
 * Binds a collected photo album to a swipe-to-delete row with cover, title and intro text. Two
 * UpdateUi callbacks come in through objects, the open callback first and the delete callback
 * second. Each callback is given the row position on click.
 */
package com.ixvavan.yjsb.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvavan.yjsb.R;
import com.ixvavan.yjsb.bean.AlbumInfo;
import com.ixvavan.yjsb.interfaces.UpdateUi;
import com.ixvavan.yjsb.publics.util.BitmapUtils;
import com.ixvavan.yjsb.publics.util.Utils;
import com.ixvavan.yjsb.publics.view.DeleteHorizontalScrollView;

/**
 * 收藏图集item视图
 */
public class CollectAlbumHolder extends BaseViewHolder<AlbumInfo> {

	private ImageView ivCover;
	private TextView tvTitle;
	private TextView tvIntro;
	private DeleteHorizontalScrollView deleteHorizontalScrollView;
	public LinearLayout llDelete;
	public LinearLayout llContent;
	private UpdateUi uu;
	private UpdateUi deleteUu;

	public CollectAlbumHolder(View layout, Object... objects) {
		super(layout);
		ivCover = get(R.id.iv_cover_album);
		tvTitle = get(R.id.tv_title_album);
		tvIntro = get(R.id.tv_intro_album);
		deleteHorizontalScrollView = layout.findViewById(R.id.item_collectAlbum_dsv_content);
		llDelete=layout.findViewById(R.id.item_collectAlbum_ll_delete);
		llContent=layout.findViewById(R.id.item_collectAlbum_ll_content);
		// At least two entries are needed, each an UpdateUi or null; a missing entry throws
		// ArrayIndexOutOfBoundsException.
		uu = (UpdateUi) objects[0];
		deleteUu = (UpdateUi)objects[1];
	}

	@Override
	public void update(AlbumInfo entity, final int position, int count) {
		// A null entity leaves the views and listeners as the previous bind set them.
		if (entity != null) {
			BitmapUtils.setHttpImage(entity.getImage(), ivCover, R.drawable.image_album_default,null);
			tvTitle.setText(Utils.getFitStr(entity.getTitle()));
			tvIntro.setText(Utils.getFitStr(entity.getIntro()));
			// Gated by Utils.isNotFastDoubleClick(). The position bound here is handed to the delete
			// callback.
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
			// Unlike the delete tap, opening also needs the scroll view's isCanClick to be true,
			// and a null uu makes the tap do nothing.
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
