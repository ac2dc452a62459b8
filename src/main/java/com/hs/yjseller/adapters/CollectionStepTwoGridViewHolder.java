/*
 * Caches the image and title of one grid cell for CollectionStepTwoGridAdapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class CollectionStepTwoGridViewHolder {
    final CollectionStepTwoGridAdapter adapter;
    ImageView image;
    TextView title;

    CollectionStepTwoGridViewHolder(CollectionStepTwoGridAdapter adapter){
        this.adapter = adapter;
    }
}
