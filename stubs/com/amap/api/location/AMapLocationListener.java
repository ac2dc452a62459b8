// Stand-in for the AMap (Gaode) location SDK (not served on Maven Central): only the members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
