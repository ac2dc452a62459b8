// Stand-in for the AMap (Gaode) location SDK (not served on Maven Central): only the members this app calls.
package com.amap.api.location;

import android.location.Location;

/** A position with its address; error code 0 when located. */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String province;
    private final String city;
    private final String district;
    private final String road;

    AMapLocation(int errorCode, double latitude, double longitude, String province, String city, String district, String road) {
        super("amap");
        this.errorCode = errorCode;
        setLatitude(latitude);
        setLongitude(longitude);
        this.province = province;
        this.city = city;
        this.district = district;
        this.road = road;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getRoad() {
        return road;
    }
}
