package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Keeps the widgets of one contact search row with its adapter. Only the adapter is set on
 * construction, and the view fields start null until assigned.
 */
class ContactsSearchViewHolder {

	CircleImageView avatarView;
	TextView nameText;
	TextView timeText;
	ImageView checkIcon;
	TextView messageText;
	TextView phoneText;
	TextView countText;
	ImageView statusIcon;
	final ContactsSearchAdapter adapter;

	ContactsSearchViewHolder(ContactsSearchAdapter adapter) {
		this.adapter = adapter;
	}

}
