/*
 * Dialog button handler that closes the dialog on any button press, whatever the value of which.
 */
package com.hs.yjseller.icenter.address;

import android.content.DialogInterface;

class EditAddressDismissListener implements android.content.DialogInterface.OnClickListener {

	final EditAddressActivity activity;
	EditAddressDismissListener(EditAddressActivity activity){this.activity=activity;}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
