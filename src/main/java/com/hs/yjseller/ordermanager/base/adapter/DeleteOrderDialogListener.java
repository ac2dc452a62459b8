/*
 * Seller's delete-order dialog handler: the negative button calls adapter.deleteOrder with the
 * row's spinner and position, and every button closes the dialog.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;
import android.widget.ProgressBar;

/**
 * The negative button deletes the order.
 */
class DeleteOrderDialogListener implements DialogInterface.OnClickListener {
    final SellerOrderAdapter adapter;
    final ProgressBar progressBar;
    /**
     * Index captured when the dialog was made; deleteOrder receives it as is.
     */
    final int position;

    DeleteOrderDialogListener(SellerOrderAdapter adapter, ProgressBar progressBar, int position) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            adapter.deleteOrder(progressBar, position);
        }
        dialog.dismiss();
    }
}
