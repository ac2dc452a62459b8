package com.hs.yjseller.icenter.bank;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the card number grouped by four digits ("6222 0000 1111 2222") and the Next button in step
 * with the field.
 */
class BankCardNoTextWatcher implements TextWatcher {

    final AppendBankCardActivity activity;

    BankCardNoTextWatcher(AppendBankCardActivity activity) {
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
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (!grouped.toString().equals(s.toString())) {
            // Replacing the text comes back here once more with the grouped text, which then matches.
            s.replace(0, s.length(), grouped);
            return;
        }
        activity.switchNextBtnStatus();
    }
}
