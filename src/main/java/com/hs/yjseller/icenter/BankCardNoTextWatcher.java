/*
 * Rewrites the text only when its grouping is off, and calls the activity only once the text is
 * already grouped.
 */
package com.hs.yjseller.icenter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card number of BindBankCardActivity grouped by four digits and the save button in step.
 */
class BankCardNoTextWatcher implements TextWatcher {

    final BindBankCardActivity activity;

    BankCardNoTextWatcher(BindBankCardActivity activity) {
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
        // Only spaces are removed; any other character is kept and counted in the grouping. For
        // example, "6222021234" becomes "6222 0212 34".
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Replacing the text fires afterTextChanged again. That nested pass finds the grouping
        // right and calls switchSaveStatus, so this pass returns to avoid a second call.
        if (!grouped.toString().equals(s.toString())) {
            s.replace(0, s.length(), grouped);
            return;
        }
        activity.switchSaveStatus();
    }
}
