/*
 * Location callback for SearchFilterView. A non-null fix with error code 0 is handed to
 * locationListener.locationEnd. The LocationUtil instance is then destroyed after every callback,
 * so each request gets a single result.
 */
package com.hs.yjseller.view;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hs.yjseller.utils.LocationUtil;

class SearchFilterLocationListener implements AMapLocationListener {
    final SearchFilterView searchFilterView;

    SearchFilterLocationListener(SearchFilterView searchFilterView) {
        this.searchFilterView = searchFilterView;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            // 得到了定位
            if (searchFilterView.locationListener != null) {
                searchFilterView.locationListener.locationEnd(location);
            }
        }
        // Destroy runs for both failed and successful fixes.
        LocationUtil.getInstace(searchFilterView.getContext()).destroy();
    }
}
