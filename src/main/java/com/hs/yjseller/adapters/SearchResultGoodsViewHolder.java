/*
 * Caches the views of one search-result goods cell for the V3 adapter. Besides the image, title,
 * avatar and price fields, it holds an active label view, a tag text and a shop text.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

import de.hdodenhof.circleimageview.CircleImageView;

class SearchResultGoodsViewHolder {

    final SearchResultGoodsV3Adapter adapter;
    TextView titleText;
    DynamicHeightImageView imageView;
    LinearLayout infoContainer;
    CircleImageView avatarView;
    TextView subtitleText;
    View dividerView;
    MoneyTextView originalPriceText;
    MoneyTextView priceText;
    ActiveLabelView labelView;
    TextView tagText;
    TextView shopText;

    SearchResultGoodsViewHolder(SearchResultGoodsV3Adapter adapter) {
        this.adapter = adapter;
    }
}
