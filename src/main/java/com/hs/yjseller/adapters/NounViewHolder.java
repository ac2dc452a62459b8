package com.hs.yjseller.adapters;

import android.widget.TextView;

/** One term row of NounAdapter: its title and its explanation. */
class NounViewHolder {
    final NounAdapter adapter;
    TextView titleText;
    TextView contentText;

    NounViewHolder(NounAdapter adapter) {
        this.adapter = adapter;
    }
}
