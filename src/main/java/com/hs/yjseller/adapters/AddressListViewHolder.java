/*
 * Looks up each child view of one address list row once, by resource id, and keeps them in fields
 * together with the owning adapter.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

class AddressListViewHolder {

	RelativeLayout container;
	TextView nameText;
	TextView phoneText;
	TextView addressText;
	TextView dateText;
	TextView statusText;
	ImageView avatarIcon;
	ImageView arrowIcon;
	LinearLayout extraLayout;
	final AddressListAdapter adapter;

	/**
	 * The view passed in must be the inflated row. Each lookup is cast to its widget type, so a
	 * layout where an id belongs to a different widget class throws ClassCastException, and an id
	 * missing from the layout leaves its field null.
	 */
	public AddressListViewHolder(AddressListAdapter adapter, View view) {
		this.adapter = adapter;
		container = (RelativeLayout) view.findViewById(R.id.container);
		nameText = (TextView) view.findViewById(R.id.nameText);
		phoneText = (TextView) view.findViewById(R.id.phoneText);
		addressText = (TextView) view.findViewById(R.id.addressText);
		dateText = (TextView) view.findViewById(R.id.dateText);
		statusText = (TextView) view.findViewById(R.id.statusText);
		avatarIcon = (ImageView) view.findViewById(R.id.avatarIcon);
		arrowIcon = (ImageView) view.findViewById(R.id.arrowIcon);
		extraLayout = (LinearLayout) view.findViewById(R.id.extraLayout);
	}

}
