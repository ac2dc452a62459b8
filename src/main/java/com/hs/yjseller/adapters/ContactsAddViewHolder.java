/*
 * Caches the avatar, name, description, status text and layout of one row in ContactsAddAdapter's
 * list of contacts to add.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 新增联系人的ViewHolder
 */
class ContactsAddViewHolder {
    final ContactsAddAdapter adapter;
    CircleImageView avatar;
    TextView name;
    TextView desc;
    TextView status;
    LinearLayout layout;

    ContactsAddViewHolder(ContactsAddAdapter adapter){
        this.adapter = adapter;
    }
}
