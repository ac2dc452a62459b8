/*
 * Applies a refund reason picked on the wheel dialog: the chosen WheelMenuInfo becomes the
 * activity's current reason, and its name is shown in the reason text view.
 */
package com.hs.yjseller.ordermanager.buys;

import com.hs.yjseller.adapters.WheelMenuAdapter;
import com.hs.yjseller.entities.WheelMenuInfo;
import com.hs.yjseller.utils.SelectWheelViewDialog$OnSelectWheelListener;
import com.hs.yjseller.view.wheelview.adapter.WheelAdapter;

class RefundReasonWheelListener implements SelectWheelViewDialog$OnSelectWheelListener {
	private final RequestRefundActivity activity;

	RefundReasonWheelListener(RequestRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void ok(WheelAdapter adapter, int position, String text) {
		// The adapter is cast to WheelMenuAdapter; a null item at the position keeps the previous
		// reason and text.
		WheelMenuAdapter wheelMenuAdapter = (WheelMenuAdapter) adapter;
		WheelMenuInfo wheelMenuInfo = wheelMenuAdapter.getItemObject(position);
		if (wheelMenuInfo != null) {
			activity.currRefundReasonMenu = wheelMenuInfo;
			activity.refundReasonTxtView.setText(wheelMenuInfo.getName());
		}
	}
}
