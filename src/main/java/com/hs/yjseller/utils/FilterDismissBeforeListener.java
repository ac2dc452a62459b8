package com.hs.yjseller.utils;

import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hs.yjseller.R;

/** Before the filter panel closes it slides back up and the arrow turns back. */
class FilterDismissBeforeListener implements PopupWindow.OnDismissListener {
	final OrderMenuFilterPopWindow popWindow;
	final ImageView imageView;

	FilterDismissBeforeListener(OrderMenuFilterPopWindow popWindow, ImageView imageView) {
		this.popWindow = popWindow;
		this.imageView = imageView;
	}

	@Override
	public void onDismiss() {
		popWindow.hiddenTopMenuAnim(popWindow.orderFieldPopupWindow.getContentView().findViewById(R.id.bottom_layout), imageView);
	}
}
