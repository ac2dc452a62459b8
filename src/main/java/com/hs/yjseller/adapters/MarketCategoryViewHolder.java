/*
 * Caches the name text view of one market category row.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class MarketCategoryViewHolder {
    final MarketCategoryAdapter adapter;// 外部类 Adapter

    MarketCategoryViewHolder(MarketCategoryAdapter marketCategoryAdapter) {
        adapter = marketCategoryAdapter;
    }

    // 文本
    TextView nameText;
}
