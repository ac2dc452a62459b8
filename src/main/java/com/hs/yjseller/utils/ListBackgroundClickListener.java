package com.hs.yjseller.utils;

import android.view.View;

/** A tap on the shade under the list closes the list pop-up. */
class ListBackgroundClickListener implements View.OnClickListener {
	final OrderMenuListPopWindow popWindow;

	ListBackgroundClickListener(OrderMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onClick(View v) {
		popWindow.dismissPopWin();
	}
}
