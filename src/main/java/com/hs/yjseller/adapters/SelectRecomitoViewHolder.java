/*
 * Caches a grid cell's image, its RelativeLayout and check icon, plus the SelectRecoMitoAdapter it
 * belongs to.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class SelectRecomitoViewHolder {

    final SelectRecoMitoAdapter adapter;
    ImageView imageView;
    RelativeLayout layout;
    ImageView checkIcon;

    SelectRecomitoViewHolder(SelectRecoMitoAdapter adapter) {
        this.adapter = adapter;
    }
}
