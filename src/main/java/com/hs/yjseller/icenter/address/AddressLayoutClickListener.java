package com.hs.yjseller.icenter.address;

import com.hs.yjseller.adapters.AddressListAdapter;
import com.hs.yjseller.entities.AddressInfo;

/** A tap on an address row opens it for editing (deletable); the result comes back as REQUEST_CODE_EDIT_ADDRESS_ACT (1002). */
class AddressLayoutClickListener implements AddressListAdapter.LayoutClickListener {
	final AddressManagerActivity activity;
	AddressLayoutClickListener(AddressManagerActivity activity){this.activity=activity;}
	public void chooseLayoutClick(AddressInfo info, int position) {
		EditAddressActivity.startActivityFromManage(activity, info, true, 1002);
	}
}
