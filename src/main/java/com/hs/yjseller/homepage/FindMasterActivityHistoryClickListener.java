/*
 * Handles taps on FindMasterActivity's search-history list. The last row clears the stored
 * master-search history and refocuses the search; any other row reruns its saved search.
 */
package com.hs.yjseller.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.database.HistorySimpleDB;

class FindMasterActivityHistoryClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FindMasterActivity activity;

    FindMasterActivityHistoryClickListener(FindMasterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // A one-row list ignores taps. With more rows, position count - 1 clears, so position 3 in
        // a list of 4 clears the history.
        if (parent.getCount() == 1) {
            return;
        }
        if (parent.getCount() == position + 1) {
            HistorySimpleDB.setHistoryMasterSearch(activity, null);
            activity.doFocus();
        } else {
            // The position indexes mHistory directly, so mHistory must line up with the list rows.
            activity.layout_search.setSearchText(activity.mHistory.get(position));
            activity.layout_search.triggerSearch();
        }
    }
}
