/*
 * Handler for a dialog whose negative button calls adapter.confirmReceipt for the stored position,
 * as the plain confirm-receipt dialog does; every button dismisses the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * The negative button confirms the receipt despite the refunding goods.
 */
class RefundingGoodsTipListener implements DialogInterface.OnClickListener {
    final BuyerOrderAdapter adapter;
    final int position;

    RefundingGoodsTipListener(BuyerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The other buttons only close the dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.confirmReceipt(position);
        }
        dialog.dismiss();
    }
}
