package com.ixvavan.yjsb.publics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A swipe row: its child holds the content, shown at the row's full width, then the delete
 * button beyond it.
 */
public class DeleteHorizontalScrollView extends HorizontalScrollView {

	public DeleteHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		((ViewGroup) getChildAt(0)).getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** true while the delete button is hidden */
	public boolean isCanClick() {
		return getScrollX() == 0;
	}
}
