/*
 * Lists six drawable ids, in insertion order, for the six-icon layout. It shares the first two
 * with the four-icon list, uses second variants for free money and transfer, and adds two more
 * icons.
 */
package com.hs.yjseller.module.financial.fixedfund;

import com.hs.yjseller.R;

import java.util.ArrayList;

class FixedFundSixIconList extends ArrayList<Integer> {
	final FixedFundActivity activity;
	FixedFundSixIconList(FixedFundActivity activity){
		this.activity=activity;
		add(R.drawable.img_fxfd_security);
		add(R.drawable.img_fxfd_income);
		add(R.drawable.img_fxfd_freemoney_2);
		add(R.drawable.img_fxfd_transfer_2);
		add(R.drawable.img_fxfd_late_repayment);
		add(R.drawable.img_fxfd_no_refuse);
	}
}
