package com.hs.yjseller.icenter.address;

import android.view.View;

/**
 * "管理" opens the address manager; its result comes back to onActivityResult, which reloads the list.
 */
class ManageClickListener implements View.OnClickListener {

	final ChooseAddressActivity activity;

	ManageClickListener(ChooseAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AddressManagerActivity.startActivityForResult(activity, activity.REQUEST_CODE_TO_ADDRESS_MANAGE, activity.identityCardInfoInt);
	}
}
