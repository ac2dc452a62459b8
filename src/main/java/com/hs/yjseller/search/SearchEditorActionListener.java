/*
 * Handles the keyboard action key of the search field in ISearchActivity.
 */
package com.hs.yjseller.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/** The keyboard's search key stores a non-empty keyword in the history and closes keyboard and history. */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final ISearchActivity activity;

    SearchEditorActionListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Any other action returns false, so the default editor handling still runs.
            return false;
        }
        String keyword = activity.searchEdit.getText().toString().trim();
        // The keyword is trimmed first, so whitespace-only input is not stored.
        if (keyword.length() > 0) {
            activity.addHistory(keyword);
        }
        activity.dismissSoftInput();
        // Only a visible history dropdown is dismissed, so no hide animation runs on a hidden one.
        if (activity.historyLayout.getVisibility() == android.view.View.VISIBLE) {
            activity.dismissHistoryLayout();
        }
        // Returning true consumes the search action.
        return true;
    }
}
