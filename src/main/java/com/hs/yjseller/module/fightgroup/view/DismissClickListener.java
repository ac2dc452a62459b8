/*
 * Click listener that dismisses the given SKU selection dialog, whatever view was clicked.
 */
package com.hs.yjseller.module.fightgroup.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final GDetailSkuSelectDialog dialog;

	DismissClickListener(GDetailSkuSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
