/*
 * Forwards a click on its view to the phone number screen's sendCode; the view itself is not read.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

class ShopSettingPhoneOneGetCodeListener implements View.OnClickListener {
    final ShopSettingPhoneOneActivity activity;

    ShopSettingPhoneOneGetCodeListener(ShopSettingPhoneOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendCode();
    }
}
