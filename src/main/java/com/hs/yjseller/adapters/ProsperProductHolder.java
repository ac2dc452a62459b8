/*
 * Keeps the widgets of one ProsperProductAdapter row. ProsperShelvesClickListener and the three
 * Prosper request handlers pass this holder back to the adapter's switchRequestState and
 * switchShelvesState to redraw that row.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ProsperProductHolder {
    ImageView picImage;
    TextView nameText;
    TextView priceText;
    TextView commissionText;
    TextView collectionCountText;
    TextView sellCountText;
    TextView stateText;
    TextView shelvesText;
    View middleView;
    View bottomView;
    ProgressBar progressBar;
    final ProsperProductAdapter adapter;

    ProsperProductHolder(ProsperProductAdapter adapter) {
        this.adapter = adapter;
    }
}
