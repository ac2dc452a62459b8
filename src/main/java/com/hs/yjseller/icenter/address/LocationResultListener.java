package com.hs.yjseller.icenter.address;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hs.yjseller.utils.LocationUtil;

class LocationResultListener implements AMapLocationListener {
	final EditAddressActivity activity;
	LocationResultListener(EditAddressActivity activity){this.activity=activity;}
	@Override
	public void onLocationChanged(AMapLocation location) {
		Message message = new Message();
		// On null or a nonzero error code the message is still sent, but with an empty bundle.
		if (location == null || location.getErrorCode() != 0) {
		} else {
			message.getData().putString("province", location.getProvince());
			message.getData().putString("city",  location.getCity());
			message.getData().putString("district",  location.getDistrict());
		}
		// The activity's handler receives this as what 1002. The location instance is destroyed
		// after this first callback.
		message.what = 1002;
		activity.handler.sendMessage(message);
		LocationUtil.getInstace(activity).destroy();
		LocationUtil.showLocationStr(location);

	}
}
