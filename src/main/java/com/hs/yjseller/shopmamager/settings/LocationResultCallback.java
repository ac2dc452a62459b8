/*
 * Forwards a location fix to the address screen's handler as a LOCATED message, then destroys the
 * shared location helper.
 */
package com.hs.yjseller.shopmamager.settings;

import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hs.yjseller.utils.LocationUtil;

class LocationResultCallback implements AMapLocationListener {
    final ShopSettingSzdActivity activity;

    LocationResultCallback(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Message message = new Message();
        // On a null fix or a nonzero error code the bundle stays empty, which the handler reads as
        // a failure.
        if (location != null && location.getErrorCode() == 0) {
            message.getData().putString("province", location.getProvince());
            message.getData().putString("city", location.getCity());
            message.getData().putString("district", location.getDistrict());
            message.getData().putString("street", location.getRoad());
        }
        // what is set in both cases, so the handler hears back after every result.
        message.what = ShopSettingSzdHandler.LOCATED;
        activity.handler.sendMessage(message);
        LocationUtil.getInstace(activity).destroy();
    }
}
