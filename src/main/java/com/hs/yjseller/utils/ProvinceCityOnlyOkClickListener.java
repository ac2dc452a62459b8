package com.hs.yjseller.utils;

import android.view.View;

/** OK: closes the dialog and tells its listener the chosen province and city with their keys. */
class ProvinceCityOnlyOkClickListener implements View.OnClickListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyOkClickListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
		if (dialog.onSelectWheelListener != null) {
			dialog.onSelectWheelListener.ok(dialog.getProvince(), dialog.getProvinceKey(), dialog.getCity(),
					dialog.getCityKey());
		}
	}
}
