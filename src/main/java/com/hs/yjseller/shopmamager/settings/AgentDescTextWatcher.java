/*
 * After every edit, writes the description's current length into the counter view through a
 * formatted string resource that takes the length as its argument.
 */
package com.hs.yjseller.shopmamager.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.hs.yjseller.R;

/**
 * Keeps the character counter in step with the description being typed.
 */
class AgentDescTextWatcher implements TextWatcher {
    final ShopSettingAgentActivity activity;

    AgentDescTextWatcher(ShopSettingAgentActivity activity) {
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
        // s.length() is the length of the whole text, in UTF-16 chars, not only of the latest
        // change.
        activity.num.setText(activity.getString(R.string.ym_str_1013, s.length()));
    }
}
