/*
 * Caches a seller search-type row's name text, check icon, divider and icon, together with the
 * owning adapter.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SearchTypeSellerViewHolder {

    final SearchTypeSellerAdapter adapter;
    TextView nameText;
    ImageView checkIcon;
    View dividerView;
    ImageView iconView;

    SearchTypeSellerViewHolder(SearchTypeSellerAdapter adapter) {
        this.adapter = adapter;
    }
}
