/*
 * Caches one goods row's views for CategoryGoodsAttrAdapter, including an AutoWrapView and a badge
 * image, so a recycled row needs no fresh lookups.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.AutoWrapView;

/**
 * 商品viewholder
 */
class CategoryGoodsAttrViewHolder {
    final CategoryGoodsAttrAdapter adapter;
    ImageView image;
    TextView title;
    TextView price;
    AutoWrapView attrs;
    ImageView badge;
    View divider;

    CategoryGoodsAttrViewHolder(CategoryGoodsAttrAdapter adapter){
        this.adapter = adapter;
    }
}
