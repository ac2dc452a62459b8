/*
 * Acts on the chosen entry of a contact dialog that was built from a ContactInfo, opening an
 * online consult or placing a call.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.entities.ContactInfoDetail;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.ConsultTransitActivity;

import java.util.List;

class ContactPhoneDialogListener implements DialogInterface.OnClickListener {

	final List<String> list;
	final OrderInfo info;
	final ContactInfo contactInfo;
	final int position;
	final SellerOrderAdapter adapter;
	
	ContactPhoneDialogListener(SellerOrderAdapter adapter, List<String> list, 
			OrderInfo info, ContactInfo contactInfo, int position) {
		this.adapter = adapter;
		this.list = list;
		this.info = info;
		this.contactInfo = contactInfo;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which indexes list, so its entries must follow the dialog's order.
		String item = list.get(which);
		if ("在线咨询".equals(item)) {
			// "在线咨询" opens the shop consult screen for the order's wp_aid.
			ConsultTransitActivity.startActivityShopConsult(adapter.context, info.getWp_aid());
		} else if (!"取消".equals(item)) {
			// Any entry other than "在线咨询" and "取消" places a call. A single contact is dialled
			// directly, several open a number picker, and a null or empty contact list falls back
			// to the order's own contact through callOrderWpContact.
			if (contactInfo.getContact() != null && contactInfo.getContact().size() == 1) {
				adapter.callPhone(contactInfo.getContact().get(0).getPhone());
			} else if (contactInfo.getContact() != null && contactInfo.getContact().size() > 1) {
				adapter.showMutilPhoneDialog(contactInfo);
			} else {
				adapter.callOrderWpContact(position);
			}
		}
		dialog.dismiss();
	}

}
