/*
 * Holds the single face image view of one FaceGridAdapter cell so the cell can be reused.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;

class FaceViewHolder {
    ImageView faceImage;

    final FaceGridAdapter adapter;

    FaceViewHolder(FaceGridAdapter faceGridAdapter) {
        adapter = faceGridAdapter;
    }
}
