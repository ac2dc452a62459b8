package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the WeChat id screen's top-left back text.
 */
class bj implements View.OnClickListener {

    final ShopSettingWxidActivity_ activity;

    bj(ShopSettingWxidActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
