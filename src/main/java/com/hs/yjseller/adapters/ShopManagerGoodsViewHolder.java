/*
 * Holds the widgets of one shop goods management row: an avatar; title, count, price, stock, sell,
 * profit, status, time and tag texts; left and right images; a divider, progress bar, root view
 * and container. Only the adapter is set here.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ShopManagerGoodsViewHolder {

    final ShopManagerGoodsAdapter adapter;

    CircleImageView avatarImage;
    TextView titleText;
    TextView countText;
    TextView priceText;
    TextView stockText;
    TextView sellText;
    TextView profitText;
    TextView statusText;
    TextView timeText;
    ImageView leftImage;
    TextView tagText;

    ImageView rightImage;

    View divider;

    ProgressBar progressBar;

    View rootView;

    LinearLayout container;

    ShopManagerGoodsViewHolder(ShopManagerGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
