/*
 * Delete-refund dialog handler for the buyer refund list: only the negative button calls
 * adapter.delRefund for the stored position, and every button dismisses the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * The negative button deletes the refund.
 */
class DeleteRefundConfirmListener implements DialogInterface.OnClickListener {
    final BuyerRefundOrderAdapter adapter;
    final int position;

    DeleteRefundConfirmListener(BuyerRefundOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The other buttons only fall through to the dismiss.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.delRefund(position);
        }
        dialog.dismiss();
    }
}
