/*
 * Debounces the member search: each edit reschedules the activity's one shared search runnable on
 * the search field's message queue.
 */
package com.hs.yjseller.easemob.group;

import android.text.Editable;
import android.text.TextWatcher;

/** Searches the members 300 ms after the last edit, so fast typing runs one search. */
class GroupUserSearchTextWatcher implements TextWatcher {
    final GroupUserSearchActivity activity;

    GroupUserSearchTextWatcher(GroupUserSearchActivity activity) {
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
        // Dropping the pending run first is what restarts the delay; without it, every keystroke
        // would start its own search.
        activity.searchEdit.removeCallbacks(activity.searchSimilarRunnable);
        activity.searchEdit.postDelayed(activity.searchSimilarRunnable, 300);
    }
}
