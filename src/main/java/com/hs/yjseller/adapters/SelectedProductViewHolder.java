/*
 * Holds the widget references of one selected-product list row so a reused row can be rebound
 * without looking each view up again; the constructor only stores the adapter, so every view field
 * stays null until assigned.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class SelectedProductViewHolder {
	final SelectedProductAdapter adapter;

	ImageView shopIcon;
	ImageView productImage;
	TextView statusView;
	TextView labelView;
	TextView titleView;
	TextView tagView;
	TextView stockView;
	TextView priceView;
	TextView salesView;
	TextView originalPriceView;
	ProgressBar progressBar;
	View checkLayout;
	CheckBox checkBox;
	View actionLayout;
	View itemView;

	SelectedProductViewHolder(SelectedProductAdapter adapter2) {
		this.adapter = adapter2;
	}
}
