/*
 * Acts on the contact menu for an order with a known user. The first item calls the receiver's
 * mobile, the second texts it, and the third opens the customer detail screen for the order's user
 * id. The cancel item does nothing.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.customermanager.CustomerDetailActivity;
import com.hs.yjseller.entities.OrderInfo;

class OrderExtendedDialogListener implements android.content.DialogInterface.OnClickListener {
	private final OrderOperationClickListener parent;

	OrderExtendedDialogListener(OrderOperationClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int position) {
		OrderInfo orderInfo = parent.adapter.dataList.get(parent.position);
		switch (position) {
			case 0:
				parent.adapter.callPhone(orderInfo.getReceiver_mobile());
				break;
			case 1:
				parent.adapter.sendSms(orderInfo.getReceiver_mobile());
				break;
			case 2:
				CustomerDetailActivity.startActivity(parent.adapter.context, orderInfo.getUser_id());
				break;
		}
	}
}
