/*
 * Caches the views of one recommended-goods cell, with the owning adapter: texts, a dynamic-height
 * image, a circular avatar, a divider, and two money fields for the original and current price.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

import de.hdodenhof.circleimageview.CircleImageView;

class RecommendGoodsViewHolder2 {

    final RecommendGoodsAdapter adapter;
    TextView titleText;
    DynamicHeightImageView imageView;
    LinearLayout infoContainer;
    CircleImageView avatarView;
    TextView subtitleText;
    View dividerView;
    MoneyTextView originalPriceText;
    MoneyTextView priceText;

    RecommendGoodsViewHolder2(RecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
