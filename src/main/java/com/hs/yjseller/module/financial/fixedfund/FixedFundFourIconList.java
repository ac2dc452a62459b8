/*
 * Lists four drawable ids, in insertion order, for the four-icon layout, and keeps a reference to
 * the owning activity.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.R;

import java.util.ArrayList;

class FixedFundFourIconList extends ArrayList<Integer> {
	final FixedFundActivity activity;
	FixedFundFourIconList(FixedFundActivity activity){
		this.activity=activity;
		add(R.drawable.img_fxfd_security);
		add(R.drawable.img_fxfd_income);
		add(R.drawable.img_fxfd_freemoney);
		add(R.drawable.img_fxfd_transfer);
		
	}
}
