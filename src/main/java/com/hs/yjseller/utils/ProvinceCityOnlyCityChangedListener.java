/*
 * Records the city picked on the city wheel of SelectProvinceCityOnlyWheelViewDialog in its
 * currentCityKey field, so the dialog holds the key of the city now shown.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

/** A new city: remembers its key. */
class ProvinceCityOnlyCityChangedListener implements OnWheelChangedListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyCityChangedListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		ProvinceCity item = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
		// When the adapter gives no item for the index, the previous key is kept.
		if (item != null) {
			dialog.currentCityKey = item.getKey();
		}
	}
}
