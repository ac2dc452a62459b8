/*
 * Caches a category goods sorting row's views, with MoneyTextView fields for the current and
 * original price, for reuse by CategoriesGoodsSortAdapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.MoneyTextView;

/**
 * 品类商品列表的ViewHolder
 */
class CategoriesGoodsSortViewHolder {
    final CategoriesGoodsSortAdapter adapter;
    TextView name;
    TextView code;
    MoneyTextView price;
    MoneyTextView originalPrice;
    TextView count;
    ImageView image;

    CategoriesGoodsSortViewHolder(CategoriesGoodsSortAdapter adapter){
        this.adapter = adapter;
    }
}
