/*
 * Caches all views of one cloud product row for CloudProductAdapter, including a progress bar, a
 * check-box image, an actions view and the root view, for reuse when rows are recycled.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class CloudProductViewHolder {
    final CloudProductAdapter adapter;
    ImageView image;
    TextView name;
    TextView price;
    TextView sold;
    TextView tag;
    TextView stock;
    TextView status;
    View divider;
    ProgressBar progress;
    ImageView checkBox;
    View tagView;
    TextView attr;
    View root;

    View actions;
    TextView label;

    CloudProductViewHolder(CloudProductAdapter adapter){
        this.adapter = adapter;
    }
}
