/*
 * Runs a new search with the word of a tapped history chip.
 */
package com.hs.yjseller.module.search;

import android.view.View;

import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.view.AutoWrapView;

/** A history chip searches its word again. */
class HistoryAutoWrapClickListener implements AutoWrapView.OnItemClickListener {
    final AbstractSearchResultActivity activity;

    HistoryAutoWrapClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object tag) {
        // Tags of other types are ignored.
        if (tag instanceof SearchHistoryV4) {
            // Clearing the suggestion means the history word is searched without a suggestion's
            // category.
            activity.currSuggestVo = null;
            activity.setSearchTxtAndSearch(((SearchHistoryV4) tag).getContent());
        }
    }
}
