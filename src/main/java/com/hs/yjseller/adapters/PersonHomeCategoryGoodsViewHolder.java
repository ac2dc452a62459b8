/*
 * Holds the views of one goods cell on the category goods page: the product image and its labels,
 * the shelves and agent buttons, and a progress bar. The fields are assigned from outside. The
 * shelves handlers receive this holder and pass it back to PersonHomeCategoryGoodsAdapter for
 * redraws.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class PersonHomeCategoryGoodsViewHolder {
    RelativeLayout contentLayout;
    ImageView productImage;
    TextView nameText;
    TextView priceText;
    TextView stockText;
    TextView salesText;
    LinearLayout actionsLayout;
    ImageView shelvesImage;
    ImageView agentImage;
    TextView tagText;
    ProgressBar progressBar;
    RelativeLayout rootLayout;
    TextView countText;
    ImageView statusImage;
    CircleImageView avatar;
    final PersonHomeCategoryGoodsAdapter adapter;

    PersonHomeCategoryGoodsViewHolder(PersonHomeCategoryGoodsAdapter adapter){
        this.adapter = adapter;
    }

}
