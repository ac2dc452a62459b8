package com.hs.yjseller.utils;

import android.view.View;

/** OK: closes the dialog and tells its listener the chosen province, city and zone with their keys. */
class ProvinceCityOkClickListener implements View.OnClickListener {
	final SelectProvinceCityWheelViewDialog dialog;

	ProvinceCityOkClickListener(SelectProvinceCityWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
		if (dialog.onSelectWheelListener != null) {
			dialog.onSelectWheelListener.ok(dialog.getProvince(), dialog.getProvinceKey(), dialog.getCity(),
					dialog.getCityKey(), dialog.getZone(), dialog.getZoneKey());
		}
	}
}
