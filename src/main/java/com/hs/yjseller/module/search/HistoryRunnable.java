/*
 * Reads saved words from the history table and feeds both history displays. The chips are filled
 * only in auto-wrap mode, while the row adapter is refilled every time.
 */
package com.hs.yjseller.module.search;

import com.hs.yjseller.entities.SearchHistoryV4;

import java.util.List;

/** Loads the saved search words of this screen's type, newest first, into the history list or chips. */
class HistoryRunnable implements Runnable {
    final AbstractSearchResultActivity activity;

    HistoryRunnable(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The type is bound as a query parameter, and rows come back newest first.
        List<SearchHistoryV4> list = activity.searchHistoryV4Operation.queryRaw("select * from "
                + activity.searchHistoryV4Operation.getTableName() + " where type = ? order by timestamp desc",
                String.valueOf(activity.getSearchHistoryType()));
        if (activity.isHistoryViewAutoWrap()) {
            activity.addHistoryData(list);
        }
        // Clearing first keeps repeated runs from duplicating rows. A null result leaves the list
        // empty.
        activity.historyV4ListAdapter.getDataList().clear();
        if (list != null) {
            activity.historyV4ListAdapter.getDataList().addAll(list);
        }
        // Notifying the adapter reaches its observers, such as HistoryDataSetObserver when
        // registered.
        activity.historyV4ListAdapter.notifyDataSetChanged();
    }
}
