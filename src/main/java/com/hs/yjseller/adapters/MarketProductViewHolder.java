/*
 * Caches one market product row's picture and its title, price, tag, stock and sales texts.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class MarketProductViewHolder {


    final MarketProductAdapter adapter;  // 外部类 Adapter

    MarketProductViewHolder(MarketProductAdapter marketProductAdapter) {
        adapter = marketProductAdapter;
    }


    ImageView picture;
    TextView titleText, priceText, tagText;

    TextView stockText;
    TextView salesText;
}
