/*
 * Handles the contact lookup for one order row. A successful ContactInfo goes to
 * showContactTipDialog, and a failure falls back to contactVendorPhone for the same position.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import com.hs.yjseller.entities.ContactInfo;
import com.hs.yjseller.httpclient.GsonHttpResponseHandler;

class ContactInfoHandler extends GsonHttpResponseHandler<ContactInfo> {

	final int position;
	final SellerOrderAdapter adapter;
	
	ContactInfoHandler(SellerOrderAdapter adapter, Object tag, Class<ContactInfo> cls, int position) {
		super(tag, cls);
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onFailure(Object tag, String rawJsonData) {
		adapter.contactVendorPhone(position);
	}
	
	@Override
	public void onSuccess(Object tag, ContactInfo result) {
		adapter.showContactTipDialog(result, position);
	}

}
