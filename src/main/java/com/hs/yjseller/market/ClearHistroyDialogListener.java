/*
 * Clears the history in two steps, first the table rows and then the adapter's copy, so the list
 * on screen matches the table.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.utils.D;

/** "确定" deletes the saved search words and empties the history list. */
class ClearHistroyDialogListener extends D.DialogCallback {
    final SearchActivity activity;

    ClearHistroyDialogListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void okButtonClick() {
        // Uses the same "106" type that SearchHistroyRunnable loads with, so only this screen's
        // saved words are deleted.
        activity.searchHistoryV4Operation.executeRaw("delete from " + activity.searchHistoryV4Operation.getTableName() + " where type = ?", "106");
        activity.historyV4ListAdapter.getDataList().clear();
        activity.historyV4ListAdapter.notifyDataSetChanged();
    }
}
