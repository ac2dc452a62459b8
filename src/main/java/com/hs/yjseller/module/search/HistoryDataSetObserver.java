package com.hs.yjseller.module.search;

import android.database.DataSetObserver;

/** The history header and clear footer follow the number of saved words. */
class HistoryDataSetObserver extends DataSetObserver {
    final AbstractSearchResultActivity activity;

    HistoryDataSetObserver(AbstractSearchResultActivity activity) {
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
