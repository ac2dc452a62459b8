package com.hs.yjseller.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Groups the avatar, text and icon widgets of one contact selection row with its adapter. The
 * constructor stores just the adapter, and each widget field stays null until assigned.
 */
class ContactsSelectViewHolder {

	CircleImageView avatarView;
	TextView nameText;
	TextView timeText;
	ImageView checkIcon;
	ImageView arrowIcon;
	TextView infoText;
	TextView phoneText;
	final ContactsSelectAdapter adapter;

	ContactsSelectViewHolder(ContactsSelectAdapter adapter) {
		this.adapter = adapter;
	}

}
