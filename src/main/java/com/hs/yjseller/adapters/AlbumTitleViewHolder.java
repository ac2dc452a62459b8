/*
 * Caches a title TextView for a list row, along with the adapter that owns it.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class AlbumTitleViewHolder {

    final RecomitoAlbumsListAdapter adapter;
    TextView titleText;

    AlbumTitleViewHolder(RecomitoAlbumsListAdapter adapter) {
        this.adapter = adapter;
    }
}
