/*
 * Caches the views of one bank card row so the adapter looks them up once per inflated row. The
 * adapter then switches between the existing-card and add-card sub-layouts and fills in the card's
 * images and text.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;

class BankCardViewHolder {
	final BankCardAdapter adapter;
	ImageView bankLogo;
	ImageView bankIcon;
	TextView bankName;
	TextView accountText;
	ImageView checkIcon;
	/**
	 * Exactly one of cardLayout and addCardLayout is visible per row, and the click listener is
	 * set on the visible one.
	 */
	RelativeLayout cardLayout;
	RelativeLayout addCardLayout;
	RelativeLayout itemLayout;
	
	public BankCardViewHolder(BankCardAdapter bankCardAdapter, View convertView) {
		this.adapter = bankCardAdapter;
		cardLayout = (RelativeLayout) convertView.findViewById(R.id.layout_exist_card);
		addCardLayout = (RelativeLayout) convertView.findViewById(R.id.ly_add_card);
		bankLogo = (ImageView) convertView.findViewById(R.id.iv_bank_logo);
		bankIcon = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
		bankName = (TextView) convertView.findViewById(R.id.tv_bank_name);
		accountText = (TextView) convertView.findViewById(R.id.tv_bank_card_no);
		checkIcon = (ImageView) convertView.findViewById(R.id.iv_check_icon);
		// itemLayout carries the row's listener as a tag keyed by its own id.
		itemLayout = (RelativeLayout) convertView.findViewById(R.id.layout_for_item);
	}
}
