/*
 * Holds one recommended goods cell's image, title, money and price views for
 * OrderRecommendGoodsAdapter. The fields are assigned from outside.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.MoneyTextView;

class OrderRecommendGoodsViewHolder {
    ImageView image;
    TextView titleText;
    MoneyTextView moneyText;
    TextView priceText;
    final OrderRecommendGoodsAdapter adapter;

    OrderRecommendGoodsViewHolder(OrderRecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
