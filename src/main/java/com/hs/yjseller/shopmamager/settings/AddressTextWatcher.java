/*
 * Debounces the street field. Each edit cancels the pending save-button check and schedules it
 * again 300 ms later, so only the last edit in a burst leads to a TEXT_CHANGED message.
 */
package com.hs.yjseller.shopmamager.settings;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the save button a moment after the street text stops changing.
 */
class AddressTextWatcher implements TextWatcher {
    final ShopSettingSzdActivity activity;

    AddressTextWatcher(ShopSettingSzdActivity activity) {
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
        // Removing first keeps at most one check queued on the handler.
        activity.handler.removeCallbacks(activity.saveButtonCheckRunnable);
        activity.handler.postDelayed(activity.saveButtonCheckRunnable, 300);
    }
}
