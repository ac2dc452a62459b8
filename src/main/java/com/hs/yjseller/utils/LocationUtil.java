/*
 * Keeps one instance per process, built on the application context, and holds at most one AMap
 * client at a time. Each startLocation call makes a new client and first releases the old one
 * through destroy.
 */
package com.hs.yjseller.utils;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * One AMap locator for the app: startLocation asks for a fix for the listener, destroy releases the locator.
 */
public class LocationUtil {
    private static LocationUtil instance;
    private final Context context;
    private AMapLocationClient client;

    private LocationUtil(Context context) {
        this.context = context;
    }

    public static synchronized LocationUtil getInstace(Context context) {
        if (instance == null) {
            // Uses the application context, so the long-lived singleton does not keep an activity
            // alive. Later calls ignore the context they are given.
            instance = new LocationUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void startLocation(AMapLocationListener listener) {
        // Releases any running client, so a repeat request replaces the old listener instead of
        // adding one.
        destroy();
        AMapLocationClient locationClient = new AMapLocationClient(context);
        client = locationClient;
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    public void destroy() {
        if (client != null) {
            // Stops the updates, then frees the client, and clears the field so a second destroy
            // does nothing.
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }

    public static boolean isOpenGPS(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on; with no location service it
        // returns false.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void showLocationStr(AMapLocation location) {
        if (location == null) {
            L.d("location: null");
        } else if (location.getErrorCode() != 0) {
            L.d("location error: " + location.getErrorCode());
        } else {
            L.d("location: " + location.getLatitude() + "," + location.getLongitude() + " " + location.getProvince()
                    + location.getCity() + location.getDistrict() + location.getRoad());
        }
    }
}
