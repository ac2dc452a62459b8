package com.hs.yjseller.module.search;

import com.amap.api.location.AMapLocation;
import com.hs.yjseller.view.SearchFilterView;

/** A location from the filter view asks the server for the shipment area of that place. */
class LocationListener implements SearchFilterView.ILocationListener {
    final AbstractSearchResultActivity activity;

    LocationListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void locationEnd(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            activity.requestGoodsGPS(aMapLocation.getLongitude(), aMapLocation.getLatitude(), null);
        }
    }
}
