/*
 * Dialog button listener bound to a FriendSearchAdapter whose click handler changes neither the
 * dialog nor the adapter.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

class AlertDismissListener implements DialogInterface.OnClickListener {

	final FriendSearchAdapter adapter;

	AlertDismissListener(FriendSearchAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
