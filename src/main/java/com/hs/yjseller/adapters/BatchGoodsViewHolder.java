/*
 * Groups the widgets of one batch goods row with its owning adapter; only the adapter is set here,
 * so every view field stays null until code elsewhere in the package assigns it.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class BatchGoodsViewHolder {

    final BatchGoodsAdapter adapter;

    View rootView;

    View divider;

    TextView countText;

    ImageView imageOne;

    TextView titleText;

    TextView priceText;

    TextView statusText;

    TextView stockText;

    TextView sellText;

    View divider2;

    View divider3;

    TextView profitText;

    ImageView imageTwo;

    TextView subtitleText;

    ProgressBar progressBar;

    BatchGoodsViewHolder(BatchGoodsAdapter adapter) {
        this.adapter = adapter;
    }

}
