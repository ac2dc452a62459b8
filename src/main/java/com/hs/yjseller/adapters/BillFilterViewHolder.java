/*
 * Holds the layout and title view of one bill filter item, together with its owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

class BillFilterViewHolder {

    final BillFilterAdapter adapter;

    RelativeLayout layout;

    TextView titleText;

    BillFilterViewHolder(BillFilterAdapter adapter) {
        this.adapter = adapter;
    }
}
