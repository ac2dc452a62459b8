/*
 * Dismisses the GDetailSkuSelectDialogOld it holds when the clicked view is tapped.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

class OldSkuDialogDismissListener implements View.OnClickListener {
	final GDetailSkuSelectDialogOld dialog;
	OldSkuDialogDismissListener(GDetailSkuSelectDialogOld dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
