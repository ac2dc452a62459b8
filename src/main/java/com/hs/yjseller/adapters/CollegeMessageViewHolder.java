/*
 * Caches the views of one college message item for CollegeMessageAdapter, grouped into top,
 * bottom, icon and action rows plus a footer, so a recycled row can be refilled without lookups.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 学院消息的ViewHolder
 */
class CollegeMessageViewHolder {
    final CollegeMessageAdapter adapter;
    ImageView icon;
    ImageView avatar;
    TextView title;
    TextView time;
    LinearLayout topRow;
    LinearLayout bottomRow;
    LinearLayout iconRow;
    TextView content;
    TextView badge;
    LinearLayout actionRow;
    TextView label;
    TextView value;
    LinearLayout footer;
    TextView remark;

    CollegeMessageViewHolder(CollegeMessageAdapter adapter){
        this.adapter = adapter;
    }
}
