/*
 * Package-private view fields, set from outside after construction and read on later binds. Only
 * the owning adapter reference is final and given to the constructor.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Cached views of one MoveHouseSelectGoodsAdapter row. */
class MoveHouseViewHolder {
    View checkArea;
    ImageView image;
    ImageView checkIcon;
    TextView title;
    TextView price;
    TextView volume;
    final MoveHouseSelectGoodsAdapter adapter;

    MoveHouseViewHolder(MoveHouseSelectGoodsAdapter adapter) {
        this.adapter = adapter;
    }
}
