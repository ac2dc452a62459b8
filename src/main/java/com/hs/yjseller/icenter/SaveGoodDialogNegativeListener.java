/*
 * The negative button of a SaveGoodActivity dialog only dismisses the dialog; nothing else
 * happens.
 */
package com.hs.yjseller.icenter;

import android.content.DialogInterface;

class SaveGoodDialogNegativeListener implements DialogInterface.OnClickListener {
	final SaveGoodActivity activity;

	SaveGoodDialogNegativeListener(SaveGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
