package com.hs.yjseller.utils;

import android.view.ViewTreeObserver;

/** First layout: turns the wheels to the preset province, city and zone (the first entries when not found). */
class ProvinceCityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SelectProvinceCityWheelViewDialog dialog;

	ProvinceCityLayoutListener(SelectProvinceCityWheelViewDialog dialog) {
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
		if (dialog.setCurrentByNameStr(dialog.cityWheelView, dialog.city) < 0) {
			dialog.cityWheelView.notifyChangingListeners(0);
		}
		dialog.setCurrentByNameStr(dialog.zoneWheelView, dialog.zone);
	}
}
