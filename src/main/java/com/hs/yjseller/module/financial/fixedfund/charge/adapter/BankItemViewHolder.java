/*
 * Holds the views of one bank choice row; FxFdBankAdapter fills the fields after inflating and
 * stores the holder as the row tag.
 */
package com.hs.yjseller.module.financial.fixedfund.charge.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BankItemViewHolder {
	final FxFdBankAdapter adapter;
	ImageView logoImage;
	TextView titleText;
	RelativeLayout itemLayout;
	
	BankItemViewHolder(FxFdBankAdapter fxFdBankAdapter) {
		this.adapter = fxFdBankAdapter;
	}
}
