/*
 * Holds no state and ignores the changed text, so one instance can watch any number of fields;
 * every edit ends in the activity's afterTextChangeListener.
 */
package com.hs.yjseller.icenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the save button of BindBankCardActivity after any watched field changes.
 */
class BindBankCardTextWatcher implements TextWatcher {

    final BindBankCardActivity activity;

    BindBankCardTextWatcher(BindBankCardActivity activity) {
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
        activity.afterTextChangeListener();
    }
}
