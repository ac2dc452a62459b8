/*
 * Applies a type chosen in the type menu.
 */
package com.hs.yjseller.module.search;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.adapters.SearchTypeAdapter;
import com.hs.yjseller.entities.SearchType;

/** Picks a search type in the type menu: its name and hint are shown and its hot words loaded; the next search uses it. */
class SearchTypeItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSearchResultActivity activity;

    SearchTypeItemClickListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The menu list's adapter must be a SearchTypeAdapter.
        SearchTypeAdapter adapter = (SearchTypeAdapter) activity.menuSearchTypeListView.getAdapter();
        adapter.setSelectedPosition(position);
        // Setting the selection and notifying the adapter redraws the menu with the new mark.
        adapter.notifyDataSetChanged();
        SearchType searchType = adapter.getSelectedSearchType();
        // With no selected type, the texts and hot words stay as they were, but the button is
        // updated and the menu still closes.
        if (searchType != null) {
            activity.histroyTypeTxtView.setText(searchType.getTypeName());
            activity.searchEditTxt.setHint(searchType.getHitTxt());
            activity.requestTrendIfSupport(searchType);
        }
        activity.switchCancelSearchBtn();
        activity.searchTypePopupWindow.dismiss();
        // When the result page is showing, searchHitClick runs at once instead of waiting for the
        // next search.
        if (!activity.isHistoryVisibility()) {
            activity.searchHitClick();
        }
    }
}
