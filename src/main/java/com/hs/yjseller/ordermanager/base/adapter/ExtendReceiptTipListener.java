/*
 * Extend-receipt dialog handler: the negative button calls adapter.extendReceipt for the stored
 * position, and any button closes the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * The negative button extends the receipt time.
 */
class ExtendReceiptTipListener implements DialogInterface.OnClickListener {
    final BuyerOrderAdapter adapter;
    final int position;

    ExtendReceiptTipListener(BuyerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Uses the position captured when the dialog was built.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.extendReceipt(position);
        }
        dialog.dismiss();
    }
}
