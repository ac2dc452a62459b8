package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the shop address screen's locate button.
 */
class bd implements View.OnClickListener {

    final ShopSettingSzdActivity_ activity;

    bd(ShopSettingSzdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setting_location_btn_layout();
    }
}
