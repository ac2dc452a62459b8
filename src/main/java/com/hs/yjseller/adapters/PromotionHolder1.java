/*
 * Keeps the widgets of one PromotionAdapter1 item: a photo, a price text and two
 * VerticalGoodsInfoIconView icons, one on the left and one on the right.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoIconView;

class PromotionHolder1 {
    ImageView imgPhoto;
    TextView textPrice;
    VerticalGoodsInfoIconView iconViewLeft;
    VerticalGoodsInfoIconView iconViewRight;
    final PromotionAdapter1 adapter;

    PromotionHolder1(PromotionAdapter1 adapter) {
        this.adapter = adapter;
    }
}
