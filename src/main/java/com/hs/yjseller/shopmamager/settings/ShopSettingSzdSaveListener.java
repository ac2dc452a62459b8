package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the shop address screen's save button.
 */
class ShopSettingSzdSaveListener implements View.OnClickListener {

    final ShopSettingSzdActivity_ activity;

    ShopSettingSzdSaveListener(ShopSettingSzdActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveBtn();
    }
}
