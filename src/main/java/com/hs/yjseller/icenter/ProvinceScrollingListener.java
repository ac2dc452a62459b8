package com.hs.yjseller.icenter;

import com.hs.yjseller.view.wheelview.OnWheelScrollListener;
import com.hs.yjseller.view.wheelview.WheelView;

/**
 * Once the province wheel stops at the preselected province, the city wheel moves to the
 * preselected city (the province change has reset it to the first city).
 */
class ProvinceScrollingListener implements OnWheelScrollListener {

    final BindBankCardActivity activity;
    final int cityInt;

    ProvinceScrollingListener(BindBankCardActivity activity, int cityInt) {
        this.activity = activity;
        this.cityInt = cityInt;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.cityWheelView.setCurrentItem(cityInt, true);
    }
}
