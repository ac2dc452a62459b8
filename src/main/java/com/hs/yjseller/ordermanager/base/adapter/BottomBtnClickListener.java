/*
 * Handles a click on an order row's bottom button by passing the button data, the row position and
 * the progress bar to the adapter's bottomClick.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.hs.yjseller.utils.Util;

class BottomBtnClickListener implements View.OnClickListener {

	final BaseOrderListAdapter adapter;
	final BaseOrderListAdapter.BottomBtnObj btnObj;
	final int position;
	final ProgressBar progressBar;

	BottomBtnClickListener(BaseOrderListAdapter adapter, BaseOrderListAdapter.BottomBtnObj btnObj, 
			int position, ProgressBar progressBar) {
		this.adapter = adapter;
		this.btnObj = btnObj;
		this.position = position;
		this.progressBar = progressBar;
	}

	@Override
	public void onClick(View v) {
		// A button with an empty clickMethodName does nothing when clicked.
		if (!Util.isEmpty(btnObj.clickMethodName)) {
			adapter.bottomClick(btnObj, position, progressBar);
		}
	}

}
