/*
 * Holds the title text view of one chat list row, together with its adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class SingleChatViewHolder {

    final SingleChatCyyAdapter adapter;

    TextView titleText;

    SingleChatViewHolder(SingleChatCyyAdapter adapter) {
        this.adapter = adapter;
    }
}
