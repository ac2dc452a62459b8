/*
 * Runs after each edit of the shop name field and sets the save button's enabled state from the
 * text.
 */
package com.hs.yjseller.shopmamager.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The save button is enabled only while a name is typed.
 */
class ShopSettingNameWatcher implements TextWatcher {
    final ShopSettingNameActivity activity;

    ShopSettingNameWatcher(ShopSettingNameActivity activity) {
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
        // Trimming makes a name of only spaces count as empty, so "  " disables saving.
        activity.shopsetting_name_save.setEnabled(s.toString().trim().length() > 0);
    }
}
