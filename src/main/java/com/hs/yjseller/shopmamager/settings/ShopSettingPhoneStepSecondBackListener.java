package com.hs.yjseller.shopmamager.settings;

import android.view.View;

/**
 * Click on the contact phone screen's top-left back text.
 */
class ShopSettingPhoneStepSecondBackListener implements View.OnClickListener {

    final ShopSettingPhoneStepSecondActivity_ activity;

    ShopSettingPhoneStepSecondBackListener(ShopSettingPhoneStepSecondActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.close();
    }
}
