package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the micro-shop screen's terms link.
 */
class bh implements View.OnClickListener {

    final ShopSettingWqActivity_ activity;

    bh(ShopSettingWqActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.link_tk();
    }
}
