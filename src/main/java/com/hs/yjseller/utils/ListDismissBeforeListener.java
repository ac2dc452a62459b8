/*
 * Keeps the list, arrow image and shade views it was built with, and passes them back to the popup
 * when the window is dismissed.
 */
package com.hs.yjseller.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

/** Before the pop-up closes, the list slides back up (the window waits for it). */
class ListDismissBeforeListener implements PopupWindow.OnDismissListener {
	final OrderMenuListPopWindow popWindow;
	final ListView listView;
	final ImageView imageView;
	final View backLayout;

	ListDismissBeforeListener(OrderMenuListPopWindow popWindow, ListView listView, ImageView imageView, View backLayout) {
		this.popWindow = popWindow;
		this.listView = listView;
		this.imageView = imageView;
		this.backLayout = backLayout;
	}

	@Override
	public void onDismiss() {
		// The hide animation runs on the popup with the same three views it was shown with.
		popWindow.hiddenTopMenuAnim(listView, imageView, backLayout);
	}
}
