/*
 * Calls switchHistroyListView on every change or invalidation of the observed adapter, so the
 * footer is recomputed whenever the history list is refilled, cleared or dropped.
 */
package com.hs.yjseller.market;

import android.database.DataSetObserver;

/** The clear-history footer follows the number of history entries. */
class HistroyDataSetObserver extends DataSetObserver {
    final SearchActivity activity;

    HistroyDataSetObserver(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        activity.switchHistroyListView();
    }

    @Override
    public void onInvalidated() {
        activity.switchHistroyListView();
    }
}
