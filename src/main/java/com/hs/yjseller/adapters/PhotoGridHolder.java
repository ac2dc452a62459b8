/*
 * Keeps the cell view and its photo ImageView for one PhotoGridAdapter cell.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;

class PhotoGridHolder {
    View itemView;
    ImageView imgPhoto;
    final PhotoGridAdapter adapter;

    PhotoGridHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }
}
