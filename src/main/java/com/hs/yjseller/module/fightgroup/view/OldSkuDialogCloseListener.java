/*
 * Closes the GDetailSkuSelectDialogOld it holds whenever the clicked view is tapped.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

class OldSkuDialogCloseListener implements View.OnClickListener {
	final GDetailSkuSelectDialogOld dialog;
	OldSkuDialogCloseListener(GDetailSkuSelectDialogOld dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
