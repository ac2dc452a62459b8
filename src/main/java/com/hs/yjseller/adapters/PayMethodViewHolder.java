/*
 * Holds a pay method row's icon, name and description views for PayMethodListAdapter, which
 * assigns them.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class PayMethodViewHolder {
    ImageView icon;
    TextView nameText;
    TextView descText;
    final PayMethodListAdapter adapter;

    PayMethodViewHolder(PayMethodListAdapter adapter) {
        this.adapter = adapter;
    }
}
