package com.hs.yjseller.icenter.address;

import com.hs.yjseller.adapters.AddressListAdapter;
import com.hs.yjseller.entities.AddressInfo;

/** A tap on an address row selects it and returns it to the order page. */
class ChooseAddressLayoutClickListener implements AddressListAdapter.LayoutClickListener {
	final ChooseAddressActivity activity;
	ChooseAddressLayoutClickListener(ChooseAddressActivity activity){this.activity=activity;}
	public void chooseLayoutClick(AddressInfo info, int position) {
		activity.mAdapter.setSelectedPosition(position);
		activity.mAdapter.notifyDataSetChanged();
		activity.setActivityResult(info);
		activity.finish();
	}
}
