package com.hs.yjseller.adapters;

import android.widget.ImageView;

/** One cell of MultiImageShareAdapter: the image and its check mark. */
class MultiImageShareViewHolder {
    final MultiImageShareAdapter adapter;
    ImageView image;
    ImageView checkIcon;

    MultiImageShareViewHolder(MultiImageShareAdapter adapter) {
        this.adapter = adapter;
    }
}
