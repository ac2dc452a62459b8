// Stand-in for the AMap (Gaode) location SDK (not served on Maven Central): only the members this app calls.
package com.amap.api.location;

import android.content.Context;

/**
 * Locates from system properties: amap.latitude and amap.longitude (error code 12, not located, when
 * unset), amap.province, amap.city, amap.district, amap.road. startLocation reports once to the listener.
 */
public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        boolean located = latitude != null && longitude != null;
        AMapLocation location = new AMapLocation(located ? 0 : 12, located ? Double.parseDouble(latitude) : 0,
                located ? Double.parseDouble(longitude) : 0, System.getProperty("amap.province"),
                System.getProperty("amap.city"), System.getProperty("amap.district"), System.getProperty("amap.road"));
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /** startLocation reports once, so there is nothing left to stop. */
    public void stopLocation() {
    }

    public void onDestroy() {
        listener = null;
    }
}
