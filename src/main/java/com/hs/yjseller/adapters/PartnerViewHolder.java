/*
 * Holds one partner row's circular avatar and its name, level, shop and phone labels for
 * PartnerAdapter, which assigns the fields.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class PartnerViewHolder {
    CircleImageView avatar;
    TextView nameText;
    TextView levelText;
    TextView shopText;
    TextView phoneText;
    final PartnerAdapter adapter;

    PartnerViewHolder(PartnerAdapter adapter) {
        this.adapter = adapter;
    }
}
