/*
 * Holds the views of one NewGoodsV3Adapter cell so a bind can set the image, texts, three prices,
 * avatar, labels and overseas layout without looking them up again. The adapter reference is fixed
 * when the holder is made.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.view.ActiveLabelView;
import com.hs.yjseller.view.MoneyTextView;
import com.hs.yjseller.view.staggeredGridView.utils.DynamicHeightImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of one goods cell of NewGoodsV3Adapter; itemView is the tappable root. */
class GoodsViewHolder2 {
    final NewGoodsV3Adapter adapter;
    DynamicHeightImageView image;
    TextView timeTip;
    TextView title;
    TextView salesNum;
    TextView collection;
    TextView overseasTag;
    MoneyTextView salePrice;
    MoneyTextView highPrice;
    MoneyTextView commission;
    CircleImageView avatar;
    LinearLayout foreignLayout;
    ActiveLabelView activeLabel;
    View itemView;

    GoodsViewHolder2(NewGoodsV3Adapter adapter) {
        this.adapter = adapter;
    }
}
