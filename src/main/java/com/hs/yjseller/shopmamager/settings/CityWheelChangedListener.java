/*
 * Refreshes the shop address screen's text whenever the city wheel changes item; the old and new
 * positions are ignored.
 */
package com.hs.yjseller.shopmamager.settings;

import com.hs.yjseller.view.wheelview.OnWheelChangedListener;
import com.hs.yjseller.view.wheelview.WheelView;

class CityWheelChangedListener implements OnWheelChangedListener {
    final ShopSettingSzdActivity activity;

    CityWheelChangedListener(ShopSettingSzdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.updateTextViewByWhell();
    }
}
