/*
 * Holds the two image views of one slide row, together with its adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;

class SlideShowViewHolder {

    final SlideShowAdapter adapter;

    ImageView imageOne;

    ImageView imageTwo;

    SlideShowViewHolder(SlideShowAdapter adapter) {
        this.adapter = adapter;
    }
}
