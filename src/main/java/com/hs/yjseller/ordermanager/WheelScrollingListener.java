/*
 * When any wheel stops scrolling, it marks the region as picked and writes the current province,
 * city and district into the region text view; scroll starts are ignored.
 */
package com.hs.yjseller.ordermanager;

import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.wheelview.OnWheelScrollListener;
import com.hs.yjseller.view.wheelview.WheelView;

/**
 * When a wheel stops, shows the picked province, city and district as "P C D".
 */
class WheelScrollingListener implements OnWheelScrollListener {
    final ModifyConsigneeInfoActivity activity;

    WheelScrollingListener(ModifyConsigneeInfoActivity activity) {
        this.activity = activity;
    }

    public void onScrollingStarted(WheelView wheel) {
    }

    public void onScrollingFinished(WheelView wheel) {
        activity.regionPicked = true;
        String province = activity.getCurrProviceStr(), city = activity.getCurrCityStr(), zone = activity.getCurrZoneStr();
        // Empty parts are dropped along with their spaces; province "A", an empty city and
        // district "C" give "A C". The district is appended as it is.
        activity.provinceCityTxtView.setText((Util.isEmpty(province) ? "" : province + " ") + (Util.isEmpty(city) ? "" : city + " ") + zone);
    }
}
