/*
 * Keeps the zone wheel of SelectProvinceCityWheelViewDialog in step with its city wheel. The new
 * city's key goes into currentCityKey, and the zones under that city are fetched and set as the
 * zone wheel's adapter.
 */
package com.hs.yjseller.utils;

import com.hs.yjseller.adapters.ProviceCityWhellAdapter;
import com.hs.yjseller.entities.ProvinceCity;
import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

/** A new city: loads its zones into the zone wheel, on the first zone. */
class ProvinceCityCityChangedListener implements OnWheelChangedListener {
	final SelectProvinceCityWheelViewDialog dialog;

	ProvinceCityCityChangedListener(SelectProvinceCityWheelViewDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		ProvinceCity item = ((ProviceCityWhellAdapter) wheel.getAdapter()).getItemObject(newValue);
		if (item == null) {
			return;
		}
		dialog.currentCityKey = item.getKey();
		// The area path is "0," + province key + "," + city key, so currentProvinceKey must
		// already hold this city's province; for example, keys 11 and 1101 give "0,11,1101".
		dialog.zoneWheelView.setAdapter(new ProviceCityWhellAdapter(
				AllCityDataUtil.getAreaList("0," + dialog.currentProvinceKey + "," + item.getKey())));
	}
}
