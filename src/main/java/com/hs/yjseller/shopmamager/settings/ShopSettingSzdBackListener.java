package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the shop address screen's top-left back text.
 */
class ShopSettingSzdBackListener implements View.OnClickListener {

    final ShopSettingSzdActivity_ activity;

    ShopSettingSzdBackListener(ShopSettingSzdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.common_toplayout_left();
    }
}
