/*
 * Opens the refund screen's image picker when the DragLinearView's add slot is clicked, by calling
 * the activity's startSelectImageActivity().
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.view.DragLinearView;

class RefundImageAddClickListener implements DragLinearView.OnAddClickListener {
	private final RequestRefundActivity activity;

	RefundImageAddClickListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAddClick() {
		activity.startSelectImageActivity();
	}
}
