/*
 * Any click on the view this listener is set on goes to ShopSettingWqActivity_.link_tk, whichever
 * view was clicked.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the micro-shop screen's terms link.
 */
class ShopSettingWqTermsLinkListener implements View.OnClickListener {

    final ShopSettingWqActivity_ activity;

    ShopSettingWqTermsLinkListener(ShopSettingWqActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.link_tk();
    }
}
