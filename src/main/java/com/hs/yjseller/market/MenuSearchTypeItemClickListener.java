/*
 * Reads the adapter back from menuSearchTypeListView, so it works on whatever SearchType list that
 * view holds. It then copies the picked item's name and hint into the type label and the search
 * box.
 */
package com.hs.yjseller.market;

import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.adapters.SearchTypeAdapter;
import com.hs.yjseller.entities.SearchType;

/** Picking a type in the popup selects it, shows its name and hint, and closes the popup. */
class MenuSearchTypeItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    MenuSearchTypeItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SearchTypeAdapter adapter = (SearchTypeAdapter) activity.menuSearchTypeListView.getAdapter();
        // Stores the pick in the adapter and refreshes it, so the rows draw from the new selection
        // the next time the list is shown.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        SearchType searchType = adapter.getItem(position);
        activity.typeTxtView.setText(searchType.getTypeName());
        activity.searchEditTxt.setHint(searchType.getHitTxt());
        // Dismisses only while the popup is showing, so a late click after the popup has closed
        // does nothing more.
        if (activity.searchTypePopupWindow.isShowing()) {
            activity.searchTypePopupWindow.dismiss();
        }
    }
}
