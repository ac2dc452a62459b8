/*
 * Keeps the widgets of one PromotionAdapter goods row: five images, nine text views and the
 * actions and shelves layouts, along with the adapter that owns the holder.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PromotionHolder {
    ImageView imgGoods;
    ImageView imgStatus;
    ImageView imgArrow;
    ImageView imgTag;
    ImageView imgBadge;
    TextView textTitle;
    TextView textPrice;
    TextView textStock;
    TextView textCount;
    TextView textOrigPrice;
    TextView textStatus;
    TextView textAgent;
    TextView textSales;
    TextView textNote;
    RelativeLayout layoutActions;
    RelativeLayout layoutShelves;
    final PromotionAdapter adapter;

    PromotionHolder(PromotionAdapter adapter) {
        this.adapter = adapter;
    }
}
