/*
 * Takes the province, city and zone picked in the wheel dialog, passes their names to the activity
 * for display, and stores their ids as the activity's current keys.
 */
package com.hs.yjseller.icenter.address;

import com.hs.yjseller.utils.SelectProvinceCityWheelViewDialog$OnSelectWheelListener;

class EditAddressProvinceCityListener implements SelectProvinceCityWheelViewDialog$OnSelectWheelListener {
	final EditAddressActivity activity;
	EditAddressProvinceCityListener(EditAddressActivity activity){this.activity=activity;}
	@Override
	public void ok(String province, String pId, String city, String cId,
			String zone, String zId) {
		activity.updateProvinceCityInfo(province, city, zone);
		activity.currentProvinceKey = pId;
		activity.currentCityKey = cId;
		activity.currentZoneKey = zId;
	}

}
