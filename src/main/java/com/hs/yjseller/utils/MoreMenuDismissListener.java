package com.hs.yjseller.utils;

import android.widget.PopupWindow;

/** Before the menu closes it plays the shrink animation (the window waits for it). */
class MoreMenuDismissListener implements PopupWindow.OnDismissListener {
	final MoreMenuListPopWindow popWindow;

	MoreMenuDismissListener(MoreMenuListPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onDismiss() {
		popWindow.hiddenAnim();
	}
}
