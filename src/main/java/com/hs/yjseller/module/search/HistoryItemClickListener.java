/*
 * Runs a new search with the word of a tapped history row.
 */
package com.hs.yjseller.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.entities.SearchHistoryV4;

/** A history row searches its word again (header and footer rows are skipped). */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSearchResultActivity activity;

    HistoryItemClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition takes header rows into account. Header and footer rows yield no
        // SearchHistoryV4 and fall through.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof SearchHistoryV4) {
            activity.currSuggestVo = null;
            activity.setSearchTxtAndSearch(((SearchHistoryV4) item).getContent());
        }
    }
}
