/*
 * Holds the view references of one business-shop goods row, together with the adapter that owns
 * it, so a recycled row can be refilled.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class BusinessGoodsViewHolder {
    final BusinessShopGoodsAdapter adapter;

    ImageView image;
    TextView title;
    TextView price;
    TextView tag;
    TextView sold;
    TextView stock;
    View divider;
    TextView status;
    ProgressBar progress;

    BusinessGoodsViewHolder(BusinessShopGoodsAdapter adapter){
        this.adapter = adapter;
    }
}
