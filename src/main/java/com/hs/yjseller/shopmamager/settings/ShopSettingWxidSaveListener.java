package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the WeChat id screen's save button.
 */
class ShopSettingWxidSaveListener implements View.OnClickListener {

    final ShopSettingWxidActivity_ activity;

    ShopSettingWxidSaveListener(ShopSettingWxidActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
