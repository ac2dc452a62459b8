/*
 * Groups the views of one GoodsMessageAdapter entry: four section layouts plus an action layout,
 * avatar, picture and badge images, and title, time, content, subtitle, price, count and status
 * text.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsMessageViewHolder {

    final GoodsMessageAdapter adapter;

    LinearLayout headerLayout;
    LinearLayout bodyLayout;
    LinearLayout imageLayout;
    LinearLayout footerLayout;

    LinearLayout actionLayout;

    ImageView avatarView;
    ImageView pictureView;
    ImageView badgeView;

    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView subtitleView;
    TextView priceView;
    TextView countView;
    TextView statusView;

    GoodsMessageViewHolder(GoodsMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
