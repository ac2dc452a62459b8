/*
 * Routes the choice from a delivery dialog whose second entry depends on withLogistics.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;
import android.widget.ProgressBar;

class DeliveryDialogListener implements DialogInterface.OnClickListener {

	final SellerOrderAdapter adapter;
	final ProgressBar progressBar;
	final int position;
	final boolean withLogistics;

	DeliveryDialogListener(SellerOrderAdapter adapter,
			ProgressBar progressBar, int position, boolean withLogistics) {
		this.adapter = adapter;
		this.progressBar = progressBar;
		this.position = position;
		this.withLogistics = withLogistics;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Entry 0 always opens the refund-check dialog first. Entry 1 ships without logistics when
		// withLogistics is true and otherwise calls delivery directly. Any other which value only
		// dismisses the dialog.
		switch (which) {
			case 0 :
				adapter.showDeliveryConfirmRefundTipDialog(progressBar, position, withLogistics);
				break;
			case 1 :
				if (withLogistics) {
					adapter.withoutLogistics(progressBar, position);
				} else {
					adapter.delivery(position);
				}
				break;
			default :
				break;
		}					
		dialog.dismiss();
	}

}
