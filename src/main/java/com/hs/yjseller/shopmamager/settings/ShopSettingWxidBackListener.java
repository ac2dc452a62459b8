package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the WeChat id screen's top-left back text.
 */
class ShopSettingWxidBackListener implements View.OnClickListener {

    final ShopSettingWxidActivity_ activity;

    ShopSettingWxidBackListener(ShopSettingWxidActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
