/*
 * Groups the views of one GoodsPromotionDetailAdapter row: price and title text, and two
 * VerticalGoodsInfoView cells for the left and right goods.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoView;

class GoodsPromotionDetailViewHolder {

    final GoodsPromotionDetailAdapter adapter;

    TextView priceView;
    TextView titleView;
    VerticalGoodsInfoView leftGoodsView;
    VerticalGoodsInfoView rightGoodsView;

    GoodsPromotionDetailViewHolder(GoodsPromotionDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
