/*
 * Caches one cash message row's views for CashMessageAdapter, including its icon, avatar, arrow
 * and the top, middle, bottom and extra row layouts, for reuse when rows are recycled.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 现金消息的ViewHolder
 */
class CashMessageViewHolder {
    final CashMessageAdapter adapter;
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
    CashMessageViewHolder(CashMessageAdapter adapter){
        this.adapter = adapter;
    }
}
