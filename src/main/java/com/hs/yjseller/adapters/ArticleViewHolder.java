/*
 * Holds the layout, image, title and detail views of one article list row, together with the
 * article list adapter that owns it.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ArticleListAdapter的内部实现
 */
class ArticleViewHolder {
    final ArticleListAdapter adapter;
    RelativeLayout layout;
    ImageView imageView;
    TextView titleView;
    TextView detailView;

    ArticleViewHolder(ArticleListAdapter adapter) {
        this.adapter = adapter;
    }
}
