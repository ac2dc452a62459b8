/*
 * Plain holder for one entrance row's views; only the adapter reference is set here, and the four
 * view fields start as null.
 */
package com.hs.yjseller.home.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyShopViewHolder {
    final MyShopAndFinancingAdapter adapter;
    ImageView leftImage;
    TextView label;
    RelativeLayout layout;
    ImageView rightImage;

    MyShopViewHolder(MyShopAndFinancingAdapter myShopAndFinancingAdapter) {
        this.adapter = myShopAndFinancingAdapter;
    }
}
