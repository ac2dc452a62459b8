/*
 * Confirms a refund action from a dialog. Only the negative button calls confirmOrderRefund with
 * the row, the progress bar and the isRefund flag, and every button dismisses the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;
import android.widget.ProgressBar;

class RefundConfirmDialogListener implements DialogInterface.OnClickListener {

	final SellerOrderAdapter adapter;
	final ProgressBar progressBar;
	final int position;
	final boolean isRefund;
		
	RefundConfirmDialogListener(SellerOrderAdapter adapter, 
			ProgressBar progressBar, int position, boolean isRefund) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
		this.isRefund = isRefund;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			adapter.confirmOrderRefund(progressBar, position, isRefund);
		}
		dialog.dismiss();
	}

}
