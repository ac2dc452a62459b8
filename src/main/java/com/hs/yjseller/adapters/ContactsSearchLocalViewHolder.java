/*
 * Holds the widgets of one local contact search row plus its adapter. The constructor sets only
 * the adapter, so every view field stays null until the caller assigns it.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

class ContactsSearchLocalViewHolder {
  View itemView;
  CircleImageView avatarView;
  TextView nameText;
  TextView timeText;
  ImageView checkIcon;
  TextView messageText;
  TextView phoneText;
  ImageView statusIcon;
  TextView countText;
  final ContactsSearchLocalAdapter adapter;
  
  ContactsSearchLocalViewHolder(ContactsSearchLocalAdapter adapter) {
    this.adapter = adapter;
  }
}
