/*
 * Finishes the phone number screen when its back view is clicked; nothing is saved or checked
 * first.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

class ShopSettingPhoneOneBackListener implements View.OnClickListener {
    final ShopSettingPhoneOneActivity activity;

    ShopSettingPhoneOneBackListener(ShopSettingPhoneOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
