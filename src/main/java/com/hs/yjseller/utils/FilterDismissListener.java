package com.hs.yjseller.utils;

import android.widget.PopupWindow;

/** Closing without OK rolls the tags back to the last confirmed choice, then tells the page's dismiss listener. */
class FilterDismissListener implements PopupWindow.OnDismissListener {
	final OrderMenuFilterPopWindow popWindow;

	FilterDismissListener(OrderMenuFilterPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onDismiss() {
		popWindow.resetLast();
		if (popWindow.onDismissListener != null) {
			popWindow.onDismissListener.onDismiss();
		}
	}
}
