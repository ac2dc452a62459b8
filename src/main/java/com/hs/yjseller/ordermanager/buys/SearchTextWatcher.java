/*
 * Wired to the search box of BuyerOrderSearchActivity and runs once after each edit.
 */
package com.hs.yjseller.ordermanager.buys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the search button's label in step with the box's text.
 */
class SearchTextWatcher implements TextWatcher {
    final BuyerOrderSearchActivity activity;

    SearchTextWatcher(BuyerOrderSearchActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        // Runs after every edit, clearing the box included, so the label is recomputed from the
        // current text each time.
        activity.switchCancelSearchTxt();
    }
}
