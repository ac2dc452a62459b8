package com.hs.yjseller.utils;

import android.view.View;

/** The close mark: closes the province/city dialog without a choice. */
class ProvinceCityOnlyCloseClickListener implements View.OnClickListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyCloseClickListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
