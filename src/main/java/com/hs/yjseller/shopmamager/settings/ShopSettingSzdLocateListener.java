/*
 * Forwards a click on the locate button to the address activity's setting_location_btn_layout
 * method; the clicked view is not read.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the shop address screen's locate button.
 */
class ShopSettingSzdLocateListener implements View.OnClickListener {

    final ShopSettingSzdActivity_ activity;

    ShopSettingSzdLocateListener(ShopSettingSzdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setting_location_btn_layout();
    }
}
