/*
 * Caches the views of one product search row, including the status text, progress bar and action
 * text. The shelves toggle listener passes this holder to the adapter's switchRequestState and
 * switchShelvesState.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class SearchProductViewHolder {
    final SearchResultProductAdapter adapter;

    ImageView imageView;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView stockText;

    TextView statusText;
    ProgressBar progressBar;
    TextView actionText;

    SearchProductViewHolder(SearchResultProductAdapter adapter) {
        this.adapter = adapter;
    }
}
