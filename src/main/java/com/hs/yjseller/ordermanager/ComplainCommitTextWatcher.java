/*
 * Copies the complaint field's text into the activity's complaintContent after each edit; the
 * other two watcher callbacks do nothing.
 */
package com.hs.yjseller.ordermanager;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the typed complaint text, which the complaint request sends.
 */
class ComplainCommitTextWatcher implements TextWatcher {
    final ComplainCommitActivity activity;

    ComplainCommitTextWatcher(ComplainCommitActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Stores a String copy rather than the Editable, which the field keeps changing.
        activity.complaintContent = s.toString();
    }
}
