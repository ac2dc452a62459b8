/*
 * Holds the widgets of one goods row of PersonHomeUnCategoryGoodsAdapter. ShelvesClickListener3
 * and ShelvesUpHandler carry this holder so that the adapter's switchRequestState and
 * switchShelvesState redraw that same row after a shelves request.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class PersonHomeGoodsHolder {
    CircleImageView imgAvatar;
    ImageView imgGoods;
    ImageView imgBadge;
    TextView textTitle;
    TextView textPrice;
    TextView textStock;
    TextView textCount;
    ImageView imgStatus;
    ImageView imgTag;
    TextView textAgent;
    TextView textShelves;
    LinearLayout layoutButtons;
    ProgressBar progressBar;
    RelativeLayout layoutDown;
    RelativeLayout layoutUp;
    final PersonHomeUnCategoryGoodsAdapter adapter;

    PersonHomeGoodsHolder(PersonHomeUnCategoryGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
