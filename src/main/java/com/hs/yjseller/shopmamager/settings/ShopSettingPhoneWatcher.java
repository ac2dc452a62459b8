package com.hs.yjseller.shopmamager.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.utils.Util;

/**
 * The code view can be tapped only while the typed number is a valid phone number.
 */
class ShopSettingPhoneWatcher implements TextWatcher {
    final ShopSettingPhoneOneActivity activity;

    ShopSettingPhoneWatcher(ShopSettingPhoneOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.phone_view.setTime(0, Util.isValidPhone(s.toString()));
    }
}
