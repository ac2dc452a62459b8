/*
 * Holds the widgets of one message row: a root layout and four more layouts; title, time, content,
 * name, price, count and status texts; and two images. Only the adapter is set on construction.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VShopMessageViewHolder {

    final VShopMessageAdapter adapter;

    LinearLayout rootLayout;

    TextView titleText;

    TextView timeText;

    LinearLayout layoutTwo;

    TextView contentText;

    LinearLayout layoutThree;

    ImageView imageView;

    TextView nameText;

    TextView priceText;

    TextView countText;

    LinearLayout layoutFour;

    ImageView iconImage;

    TextView statusText;

    LinearLayout layoutFive;

    VShopMessageViewHolder(VShopMessageAdapter adapter) {
        this.adapter = adapter;
    }

}
