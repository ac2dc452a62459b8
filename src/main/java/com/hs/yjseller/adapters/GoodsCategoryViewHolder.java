/*
 * Groups the views of one GoodsCategoryAdapter row: name, count and icon, plus an actions area
 * holding move-up, move-down and delete images and a divider.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsCategoryViewHolder {

    final GoodsCategoryAdapter adapter;

    TextView nameView;
    TextView countView;
    ImageView iconView;
    View actionsLayout;
    View dividerView;
    ImageView upView;
    ImageView downView;
    ImageView deleteView;

    GoodsCategoryViewHolder(GoodsCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
