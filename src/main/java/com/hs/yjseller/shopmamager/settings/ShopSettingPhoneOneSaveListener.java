/*
 * Forwards a click on its view to the phone number screen's save method, with no checks of its
 * own.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

class ShopSettingPhoneOneSaveListener implements View.OnClickListener {
    final ShopSettingPhoneOneActivity activity;

    ShopSettingPhoneOneSaveListener(ShopSettingPhoneOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.save();
    }
}
