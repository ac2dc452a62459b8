/*
 * Wired to the search field of ISearchActivity.
 */
package com.hs.yjseller.search;

import android.view.View;

/** Focusing the search field opens the history dropdown. */
class SearchFocusChangeListener implements View.OnFocusChangeListener {
    final ISearchActivity activity;

    SearchFocusChangeListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so the dropdown stays until something else closes it.
        if (hasFocus) {
            activity.showHistoryLayout();
        }
    }
}
