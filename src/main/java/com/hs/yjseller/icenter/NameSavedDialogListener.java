/*
 * Acknowledges the save notice on the name screen by closing the dialog first and then the
 * activity.
 */
package com.hs.yjseller.icenter;

import android.content.DialogInterface;

/** Confirming the "saved" notice closes the name screen. */
class NameSavedDialogListener implements DialogInterface.OnClickListener {

	final CenterSettingNameActivity activity;

	NameSavedDialogListener(CenterSettingNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before finish() so it does not outlive the activity that owns
		// it.
		dialog.dismiss();
		activity.finish();
	}
}
