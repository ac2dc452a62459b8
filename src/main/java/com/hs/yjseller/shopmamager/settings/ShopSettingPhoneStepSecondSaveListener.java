/*
 * Forwards the save click to save on the ShopSettingPhoneStepSecondActivity_ instance. The clicked
 * view is not used and nothing is checked here.
 */
package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the contact phone screen's save button.
 */
class ShopSettingPhoneStepSecondSaveListener implements View.OnClickListener {

    final ShopSettingPhoneStepSecondActivity_ activity;

    ShopSettingPhoneStepSecondSaveListener(ShopSettingPhoneStepSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.save();
    }
}
