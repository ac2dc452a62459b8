/*
 * Groups the views of one GoodsMessageAdapterV2 entry: header, body, image, footer and action
 * layouts; avatar, picture and badge images; and title, time, content, subtitle, price, count and
 * status text.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class GoodsMessageV2ViewHolder {

    final GoodsMessageAdapterV2 adapter;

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

    GoodsMessageV2ViewHolder(GoodsMessageAdapterV2 adapter) {
        this.adapter = adapter;
    }
}
