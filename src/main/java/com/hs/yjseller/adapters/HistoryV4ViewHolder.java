/*
 * Holds the divider and title views of one HistoryV4ListAdapter row.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.TextView;

class HistoryV4ViewHolder {

    final HistoryV4ListAdapter adapter;
    View dividerView;
    TextView titleView;

    HistoryV4ViewHolder(HistoryV4ListAdapter adapter) {
        this.adapter = adapter;
    }
}
