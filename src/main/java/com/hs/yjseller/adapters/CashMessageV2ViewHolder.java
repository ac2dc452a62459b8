/*
 * Caches the views of one row in the V2 cash message list, split into top, middle, bottom and
 * extra rows, so CashMessageAdapterV2 can refill a recycled row without new lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 现金消息的ViewHolder
 */
class CashMessageV2ViewHolder {
    final CashMessageAdapterV2 adapter;
    ImageView icon;
    TextView titleView;
    TextView timeView;
    LinearLayout topRow;
    LinearLayout middleRow;
    LinearLayout bottomRow;
    TextView countView;
    TextView amountView;
    TextView statusView;
    TextView remarkView;
    LinearLayout extraRow;
    ImageView arrow;
    ImageView avatar;
    TextView contentView;
    CashMessageV2ViewHolder(CashMessageAdapterV2 adapter){
        this.adapter = adapter;
    }
}
