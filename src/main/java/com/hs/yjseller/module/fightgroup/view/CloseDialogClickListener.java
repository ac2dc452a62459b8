/*
 * Dismisses the SKU selection dialog it was built with when the attached view is clicked.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final GDetailSkuSelectDialog dialog;

	CloseDialogClickListener(GDetailSkuSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		dialog.dismiss();
	}
}
