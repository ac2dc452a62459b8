/*
 * Caches a shop row's top and bottom layouts, circular avatar, name text, info container, and
 * address and status texts, together with the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ShopViewHolder {

    final ProsperShopAdapter adapter;
    RelativeLayout topLayout;
    RelativeLayout bottomLayout;
    CircleImageView avatarView;
    TextView nameText;
    LinearLayout infoContainer;
    TextView addressText;
    TextView statusText;

    ShopViewHolder(ProsperShopAdapter adapter) {
        this.adapter = adapter;
    }
}
