package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the micro-shop screen's top-left back text.
 */
class ShopSettingWqBackListener implements View.OnClickListener {

    final ShopSettingWqActivity_ activity;

    ShopSettingWqBackListener(ShopSettingWqActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
