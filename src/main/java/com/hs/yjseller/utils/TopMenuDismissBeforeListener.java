package com.hs.yjseller.utils;

import android.widget.PopupWindow;

import com.hs.yjseller.R;

/** Before the photo pop-up closes, its top bar fades out. */
class TopMenuDismissBeforeListener implements PopupWindow.OnDismissListener {
	final PhotoViewPagerPopWindow popWindow;

	TopMenuDismissBeforeListener(PhotoViewPagerPopWindow popWindow) {
		this.popWindow = popWindow;
	}

	@Override
	public void onDismiss() {
		popWindow.hiddenTopMenuAnim(popWindow.orderFieldPopupWindow.getContentView().findViewById(R.id.rl_top_menu));
	}
}
