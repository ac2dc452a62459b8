/*
 * Caches a search-type row's name text and check icon, alongside the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class SearchTypeViewHolder {

    final SearchTypeAdapter adapter;
    TextView nameText;
    ImageView checkIcon;

    SearchTypeViewHolder(SearchTypeAdapter adapter) {
        this.adapter = adapter;
    }
}
