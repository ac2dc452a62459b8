package com.hs.yjseller.adapters;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bundles the widgets of one sorted contact row with its adapter. Construction sets only the
 * adapter, and the widget fields start null.
 */
class ContactsSortViewHolder {

	CircleImageView avatarView;
	TextView nameText;
	TextView timeText;
	TextView infoText;
	TextView phoneText;
	TextView countText;
	final ContactsSortAdapter adapter;

	ContactsSortViewHolder(ContactsSortAdapter adapter) {
		this.adapter = adapter;
	}

}
