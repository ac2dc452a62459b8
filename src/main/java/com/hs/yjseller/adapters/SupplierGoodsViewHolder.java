/*
 * Caches the views of one supplier goods row, including its selection check box, images, price and
 * stock texts. ProductCheckClickListener receives this holder through bind and passes it to the
 * adapter's switchSelectedStatus to redraw the row's selected state.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class SupplierGoodsViewHolder {
    final IMSupplierGoodsAdapter adapter;// 外部类 Adapter
    SupplierGoodsViewHolder(IMSupplierGoodsAdapter iMSupplierGoodsAdapter) {
        adapter = iMSupplierGoodsAdapter;
    }
    LinearLayout container;
    RelativeLayout contentLayout;
    CheckBox checkBox;
    ImageView picture, badge;
    TextView titleText, priceText, originalPriceText, tagText;
    TextView subtitleText, salesText, stockText;
    TextView statusText, countText;
    View divider;
    CircleImageView avatar;
    TextView nameText;
    View rootView;
}
