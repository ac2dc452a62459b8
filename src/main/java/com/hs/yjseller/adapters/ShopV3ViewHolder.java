/*
 * Caches a V3 shop row's info layout, circular avatar, labelled shop view, and name and address
 * texts, together with the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.view.ShopWithLabelView;

import de.hdodenhof.circleimageview.CircleImageView;

class ShopV3ViewHolder {

    final ProsperShopV3Adapter adapter;
    RelativeLayout infoLayout;
    CircleImageView avatarView;
    ShopWithLabelView labelView;
    TextView nameText;
    TextView addressText;

    ShopV3ViewHolder(ProsperShopV3Adapter adapter) {
        this.adapter = adapter;
    }
}
