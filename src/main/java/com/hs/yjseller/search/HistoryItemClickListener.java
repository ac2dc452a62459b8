/*
 * Wired to the history list of ISearchActivity and fills the search field from the tapped entry.
 */
package com.hs.yjseller.search;

import android.view.View;
import android.widget.AdapterView;

/** Puts the tapped keyword into the search field and closes the history dropdown. */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final ISearchActivity activity;

    HistoryItemClickListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes historys directly, so the adapter must show historys in the same
        // order.
        String keyword = activity.historys.get(position).getKeyword();
        activity.searchEdit.setText(keyword);
        // Puts the cursor at the end of the keyword, for example index 5 for "shoes".
        activity.searchEdit.setSelection(keyword.length());
        activity.dismissSoftInput();
        activity.dismissHistoryLayout();
    }
}
