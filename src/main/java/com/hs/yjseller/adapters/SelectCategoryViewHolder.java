/*
 * Caches a category row's name and subtitle texts, check icon and divider, with the adapter that
 * owns the row.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectCategoryViewHolder {

    final SelectCategoryAdapter adapter;
    TextView nameText;
    TextView subtitleText;
    ImageView checkIcon;
    View dividerView;

    SelectCategoryViewHolder(SelectCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
