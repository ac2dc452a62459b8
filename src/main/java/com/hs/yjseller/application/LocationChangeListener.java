/*
 * Caches the device location once it is received: on a successful fix it stores the address, a
 * completion flag and the coordinates, both in GlobalSimpleDB and in the application's tude array.
 * Whatever the outcome, it then tears down the location helper, so each request produces at most
 * one update here.
 */
package com.hs.yjseller.application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.utils.LocationUtil;

class LocationChangeListener implements AMapLocationListener {
    final VkerApplication application;

    LocationChangeListener(VkerApplication application) {
        this.application = application;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 is the AMap success value; on a null location or any other code
        // nothing is saved, and the previous coordinates stay in place.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            application.saveAddress(amapLocation.getProvince(),amapLocation.getCity(), amapLocation.getDistrict(), amapLocation.getRoad());
            GlobalSimpleDB.store(application.getApplicationContext(), "is_location_over", true);
            GlobalSimpleDB.store(application.getApplicationContext(), "latitude", String.valueOf(amapLocation.getLatitude()));
            GlobalSimpleDB.store(application.getApplicationContext(), "longitude", String.valueOf(amapLocation.getLongitude()));

            // tude holds latitude at index 0 and longitude at index 1, the same pair saved as
            // strings just above.
            application.tude[0] = amapLocation.getLatitude();
            application.tude[1] = amapLocation.getLongitude();
        }
        // This runs on failure as well as success, so the helper is destroyed after the first
        // callback in either case.
        LocationUtil.getInstace(application.getApplicationContext()).destroy();
        LocationUtil.showLocationStr(amapLocation);
    }
}
