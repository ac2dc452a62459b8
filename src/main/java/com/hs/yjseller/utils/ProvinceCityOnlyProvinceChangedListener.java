/*
 * Handles the province wheel of SelectProvinceCityOnlyWheelViewDialog. It stores the province's
 * index and key, replaces the city wheel's list with that province's cities and then fires the
 * city wheel's change listeners.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

/** A new province: loads its cities into the city wheel and turns that to the first city. */
class ProvinceCityOnlyProvinceChangedListener implements OnWheelChangedListener {
	final SelectProvinceCityOnlyWheelViewDialog dialog;

	ProvinceCityOnlyProvinceChangedListener(SelectProvinceCityOnlyWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		ProvinceCity item = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
		if (item == null) {
			return;
		}
		dialog.currentProviceIndex = newValue;
		dialog.currentProvinceKey = item.getKey();
		// The cities are fetched by the path "0," + province key; for example, key 11 gives
		// "0,11".
		dialog.cityWheelView.setAdapter(new ProviceCityWhellAdapter(AllCityDataUtil.getCityList("0," + item.getKey())));
		// Firing at index 0 lets the city listener record the first city's key; without it,
		// currentCityKey would still name a city of the old province.
		dialog.cityWheelView.notifyChangingListeners(0);
	}
}
