/*
 * Does the whole reload in run(): one query, then a clear and refill of the adapter's own list,
 * then one refresh.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.entities.SearchHistoryV4;

import java.util.List;

/** Loads the saved search words of this screen, newest first, into the history list. */
class SearchHistroyRunnable implements Runnable {
    final SearchActivity activity;

    SearchHistroyRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the same "106" type as the clear dialog's delete; "order by timestamp desc" puts
        // the newest word first.
        List<SearchHistoryV4> list = activity.searchHistoryV4Operation.queryRaw("select * from "
                + activity.searchHistoryV4Operation.getTableName() + " where type = ? order by timestamp desc", "106");
        // Clearing before adding keeps rows from doubling when this runs again; a null result
        // leaves the list empty.
        activity.historyV4ListAdapter.getDataList().clear();
        if (list != null) {
            activity.historyV4ListAdapter.getDataList().addAll(list);
        }
        activity.historyV4ListAdapter.notifyDataSetChanged();
    }
}
