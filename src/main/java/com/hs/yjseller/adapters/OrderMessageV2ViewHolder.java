/*
 * Plain holder of one order message row's views for OrderMessageAdapterV2. It finds no views
 * itself, so whoever inflates the row must assign each field before binding; the constructor only
 * records the adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class OrderMessageV2ViewHolder {
    ImageView shopIcon;
    ImageView statusIcon;
    ImageView arrowIcon;
    TextView statusText;
    TextView timeText;
    LinearLayout titleLayout;
    TextView titleText;
    LinearLayout orderNoLayout;
    TextView orderNoText;
    LinearLayout nameLayout;
    TextView nameText;
    LinearLayout priceLayout;
    TextView priceText;
    LinearLayout actionLayout;
    TextView actionText;
    final OrderMessageAdapterV2 adapter;

    OrderMessageV2ViewHolder(OrderMessageAdapterV2 adapter) {
        this.adapter = adapter;
    }
}
