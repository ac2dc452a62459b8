/*
 * Forwards clicks on the empty-state button to the owning fragment's emptyBtnClick.
 */
package com.hs.yjseller.ordermanager.base;

import android.view.View;

class EmptyButtonClickListener implements View.OnClickListener {

	final BaseOrderListFragment fragment;

	EmptyButtonClickListener(BaseOrderListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.emptyBtnClick();
	}

}
