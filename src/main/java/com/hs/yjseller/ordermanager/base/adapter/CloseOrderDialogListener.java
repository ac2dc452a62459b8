/*
 * Confirms an order close from a dialog. Only the negative button calls the adapter's closeOrder
 * with the stored row and progress bar, and every button dismisses the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;
import android.widget.ProgressBar;

class CloseOrderDialogListener implements DialogInterface.OnClickListener {

	final SellerOrderAdapter adapter;
	final ProgressBar progressBar;
	final int position;
	
	CloseOrderDialogListener(SellerOrderAdapter adapter, ProgressBar progressBar, int position) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			adapter.closeOrder(progressBar, position);
		}
		dialog.dismiss();
	}

}
