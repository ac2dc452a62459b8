/*
 * Caches the image, title, price, AutoWrapView, badge and divider of one row for
 * CategoryGoodsAdapter to reuse when rows are recycled.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.AutoWrapView;

class CategoryGoodsViewHolder2 {
    final CategoryGoodsAdapter adapter;
    ImageView image;
    TextView title;
    TextView price;
    AutoWrapView attrs;
    ImageView badge;
    View divider;

    CategoryGoodsViewHolder2(CategoryGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
