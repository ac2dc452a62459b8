/*
 * Groups the views of one GoodStuffListAdapter2 row: the item layout, the name and price text, and
 * the left and right column layouts.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodStuffViewHolder {
    final GoodStuffListAdapter2 adapter;

    RelativeLayout itemLayout;
    TextView nameView;
    TextView priceView;
    LinearLayout leftLayout;
    LinearLayout rightLayout;

    GoodStuffViewHolder(GoodStuffListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
