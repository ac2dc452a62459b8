/*
 * Buyer's delete-order dialog handler: the negative button calls adapter.delOrder for the stored
 * position, and any button dismisses the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;

/**
 * The negative button deletes the order.
 */
class DeleteTipDialogListener implements DialogInterface.OnClickListener {
    final BuyerOrderAdapter adapter;
    final int position;

    DeleteTipDialogListener(BuyerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // As in the other confirm dialogs here, the action is on the negative button.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.delOrder(position);
        }
        dialog.dismiss();
    }
}
