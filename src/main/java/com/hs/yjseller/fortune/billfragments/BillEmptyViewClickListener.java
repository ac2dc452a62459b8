/*
 * Routes the tap on the empty-list action button by the fragment's type. Type 4 opens
 * VDNewMainActivity with the "BuyerHome" target, and type 5 opens GoodsManagerActivity. Any other
 * type does nothing; BillFragment only attaches this listener for types 4 and 5.
 */
package com.hs.yjseller.fortune.billfragments;

import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.home.VDNewMainActivity;
import com.hs.yjseller.shopmamager.GoodsManagerActivity;
import com.hs.yjseller.utils.Util;

class BillEmptyViewClickListener implements View.OnClickListener {

	final BillFragment billFragment;

	BillEmptyViewClickListener(BillFragment billFragment) {
		this.billFragment = billFragment;
	}

	@Override
	public void onClick(View v) {
		if (!Util.isEmpty(billFragment.type)
				&& billFragment.type == 4) {
			VkerApplication.getInstance().gotoSpecifidActivity(
					VDNewMainActivity.class, "BuyerHome");
		} else if (!Util.isEmpty(billFragment.type)
				&& billFragment.type == 5) {
			GoodsManagerActivity
					.startActivity(billFragment.getActivity());
		}
	}

}
