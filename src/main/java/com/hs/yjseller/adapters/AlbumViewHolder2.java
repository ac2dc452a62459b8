/*
 * Caches a row's cover image and its title and count text views, with a reference to the adapter
 * passed in.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder2 {

    final RecomitoAlbumsListAdapter adapter;
    ImageView coverView;
    TextView titleText;
    TextView countText;

    AlbumViewHolder2(RecomitoAlbumsListAdapter adapter) {
        this.adapter = adapter;
    }
}
