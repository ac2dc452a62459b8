package com.hs.yjseller.utils;

import android.view.View;

/** Cancel: closes the province/city dialog without a choice. */
class ProvinceCityCancelClickListener implements View.OnClickListener {
	final SelectProvinceCityWheelViewDialog dialog;

	ProvinceCityCancelClickListener(SelectProvinceCityWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
