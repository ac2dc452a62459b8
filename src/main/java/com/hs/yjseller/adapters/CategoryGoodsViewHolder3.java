/*
 * Holds the widget references for one row of PersonHomeCategoryMoreGoodsAdapter, so each widget is
 * looked up once and then reused. The shelves handlers and click listeners keep this holder and
 * pass it back to the adapter's switchRequestState and switchShelvesState calls.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class CategoryGoodsViewHolder3 {
    RelativeLayout contentLayout;
    LinearLayout tagLayout;
    RelativeLayout actionLayout;
    ImageView thumbImage;
    ImageView shelvesIcon;
    ImageView badgeImage;
    CircleImageView avatarImage;
    TextView titleText;
    TextView priceText;
    TextView stockText;
    TextView sellerText;
    TextView salesText;
    TextView sharesText;
    TextView statusText;
    TextView tipText;
    ImageView shelfImage;
    ImageView checkImage;
    ProgressBar progressBar;
    /**
     * The owning adapter, fixed at construction.
     */
    final PersonHomeCategoryMoreGoodsAdapter adapter;

    CategoryGoodsViewHolder3(PersonHomeCategoryMoreGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
