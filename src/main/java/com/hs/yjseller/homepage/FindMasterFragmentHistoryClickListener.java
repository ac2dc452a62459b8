/*
 * Handles taps on FindMasterFragment's search-history list. The last row clears the stored
 * master-search history, using the host activity as context, and refocuses the search; any other
 * row reruns its saved search.
 */
package com.hs.yjseller.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.database.HistorySimpleDB;

class FindMasterFragmentHistoryClickListener implements android.widget.AdapterView.OnItemClickListener {
    final FindMasterFragment fragment;

    FindMasterFragmentHistoryClickListener(FindMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // A one-row list ignores taps. With more rows, position count - 1 clears, so position 4 in
        // a list of 5 clears the history.
        if (parent.getCount() == 1) {
            return;
        }
        if (parent.getCount() == position + 1) {
            HistorySimpleDB.setHistoryMasterSearch(fragment.getActivity(), null);
            fragment.doFocus();
        } else {
            // The position indexes mHistory directly, so mHistory must match the list rows.
            fragment.layout_search.setSearchText(fragment.mHistory.get(position));
            fragment.layout_search.triggerSearch();
        }
    }
}
