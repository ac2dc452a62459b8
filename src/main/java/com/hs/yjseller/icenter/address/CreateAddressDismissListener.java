/*
 * Dialog button handler that closes the dialog on any button press, whatever the value of which.
 */
package com.hs.yjseller.icenter.address;

import android.content.DialogInterface;

class CreateAddressDismissListener implements android.content.DialogInterface.OnClickListener {

	final CreateAddressActivity activity;
	CreateAddressDismissListener(CreateAddressActivity activity){this.activity=activity;}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
