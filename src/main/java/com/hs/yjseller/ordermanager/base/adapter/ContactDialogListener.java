/*
 * Acts on the chosen contact-dialog entry by its text. "在线咨询" opens the consult screen for the
 * order's wp_aid, "取消" only closes the dialog, and any other entry dials the order's wp_contact.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.ConsultTransitActivity;

class ContactDialogListener implements DialogInterface.OnClickListener {

	final String[] items;
	final OrderInfo info;
	final SellerOrderAdapter adapter;
	
	ContactDialogListener(SellerOrderAdapter adapter, String[] items, OrderInfo info) {
		this.adapter = adapter;
		this.items = items;
		this.info = info;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes items, so the array must list entries in the same order as the dialog.
		String item = items[which];
		if ("在线咨询".equals(item)) {
			ConsultTransitActivity.startActivityMaster(adapter.context, info.getWp_aid());
		} else if (!"取消".equals(item)) {
			adapter.callPhone(info.getWp_contact());
		}
		dialog.dismiss();
	}

}
