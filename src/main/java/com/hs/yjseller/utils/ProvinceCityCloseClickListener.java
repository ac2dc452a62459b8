package com.hs.yjseller.utils;

import android.view.View;

/** The close mark: closes the province/city dialog without a choice. */
class ProvinceCityCloseClickListener implements View.OnClickListener {
	final SelectProvinceCityWheelViewDialog dialog;

	ProvinceCityCloseClickListener(SelectProvinceCityWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
