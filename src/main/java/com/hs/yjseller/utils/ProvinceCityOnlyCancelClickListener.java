package com.hs.yjseller.utils;

import android.view.View;

/** Cancel: closes the province/city dialog without a choice. */
class ProvinceCityOnlyCancelClickListener implements View.OnClickListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyCancelClickListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
