/*
 * Item-click listener that only keeps a reference to the search activity; ISearchActivity creates
 * one as a field.
 */
package com.hs.yjseller.search;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final ISearchActivity activity;

    SearchItemClickListener(ISearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // item clicks are ignored
    }
}
