/*
 * Click handler for a refund-cancel dialog: only the negative button starts adapter.cancelRefund
 * for the stored row position, and every button closes the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * The negative button cancels the refund.
 */
class CancelRefundConfirmListener implements DialogInterface.OnClickListener {
    final BuyerRefundOrderAdapter adapter;
    final int position;

    CancelRefundConfirmListener(BuyerRefundOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is a plain int captured when the dialog was built.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.cancelRefund(position);
        }
        dialog.dismiss();
    }
}
