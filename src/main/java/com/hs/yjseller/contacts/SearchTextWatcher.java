/*
 * Debounces search-field edits. Each change cancels the pending search and reschedules it on the
 * field, so typing "abc" quickly runs one search, for "abc", 300 ms after the last key.
 */
package com.hs.yjseller.contacts;

import android.text.Editable;
import android.text.TextWatcher;

/** Searches the contacts 300 ms after the last edit. */
class SearchTextWatcher implements TextWatcher {
    final ContactsSearchLocalActivity activity;

    SearchTextWatcher(ContactsSearchLocalActivity activity) {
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
        // Removing first keeps at most one run pending; without it every keystroke would start its
        // own query.
        activity.searchEdit.removeCallbacks(activity.searchSimilarRunnable);
        activity.searchEdit.postDelayed(activity.searchSimilarRunnable, 300);
    }
}
