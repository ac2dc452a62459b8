/*
 * Holds the widget references for one row of PersonHomeRecommendGoodsAdapter, so each widget is
 * looked up once and then reused. The recommend shelves handlers and listeners keep this holder
 * and pass it back to the adapter when the request and shelves views change.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class RecommendGoodsViewHolder {
    RelativeLayout contentLayout;
    LinearLayout actionLayout;
    LinearLayout sideLayout;
    RelativeLayout tagLayout;
    RelativeLayout bottomLayout;
    ImageView thumbImage;
    ImageView badgeImage;
    CircleImageView avatarImage;
    TextView titleText;
    TextView priceText;
    TextView stockText;
    TextView sellerText;
    TextView salesText;
    TextView sharesText;
    TextView statusText;
    ImageView shelfImage;
    ProgressBar progressBar;
    /**
     * The owning adapter, fixed at construction.
     */
    final PersonHomeRecommendGoodsAdapter adapter;

    RecommendGoodsViewHolder(PersonHomeRecommendGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
