/*
 * Holds the widget references of one setup-center order row. The constructor sets each view field
 * to null, the same as the Java default, so they stay null until assigned.
 */
package com.hs.yjseller.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

class SetupCenterOrderViewHolder {
	final SetupCenterOrderAdapter adapter;

	public TextView nameView;
	public LinearLayout goodsContainer;
	public TextView priceView;
	public TextView countView;
	public TextView statusView;

	SetupCenterOrderViewHolder(SetupCenterOrderAdapter adapter2) {
		this.adapter = adapter2;
		this.nameView = null;
		this.goodsContainer = null;
		this.priceView = null;
		this.countView = null;
		this.statusView = null;
	}
}
