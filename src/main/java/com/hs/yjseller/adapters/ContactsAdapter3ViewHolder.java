/*
 * Caches the name, description, round avatar, check-box image and icon of one contact row for
 * ContactsAdapter_3_0 to reuse.
 */
package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 联系人的ViewHolder
 */
class ContactsAdapter3ViewHolder {
    final ContactsAdapter_3_0 adapter;
    TextView name;
    TextView desc;
    CircleImageView avatar;
    ImageView checkBox;
    ImageView icon;

    ContactsAdapter3ViewHolder(ContactsAdapter_3_0 adapter){
        this.adapter = adapter;
    }
}
