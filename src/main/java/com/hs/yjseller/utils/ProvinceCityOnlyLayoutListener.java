package com.hs.yjseller.utils;

import android.view.ViewTreeObserver;

/** First layout: turns the wheels to the preset province and city (the first entries when not found). */
class ProvinceCityOnlyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyLayoutListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onGlobalLayout() {
		if (dialog.isInited) {
			return;
		}
		dialog.isInited = true;
		if (dialog.setCurrentByNameStr(dialog.provinceWheelView, dialog.province) < 0) {
			dialog.provinceWheelView.notifyChangingListeners(0);
		}
		dialog.setCurrentByNameStr(dialog.cityWheelView, dialog.city);
	}
}
