/*
 * Holds the name text view of one bound bank row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class BindBanksViewHolder {

    final BindBanksAdapter adapter;

    TextView nameText;

    BindBanksViewHolder(BindBanksAdapter adapter) {
        this.adapter = adapter;
    }
}
