/*
 * Dialog listener that dismisses on any button; on the positive button it also opens PayActivity
 * for the given cart shop order and closes the confirm page.
 */
package com.hs.yjseller.ordermanager.buys;

import android.content.DialogInterface;
import com.hs.yjseller.entities.CartShopOrder;

/**
 * "去付款" (the right button) opens the payment of the order the server says is still unpaid.
 */
class GoPayDialogListener implements DialogInterface.OnClickListener {
    final ConfirmOrderActivity activity;
    final CartShopOrder order;

    GoPayDialogListener(ConfirmOrderActivity activity, CartShopOrder order) {
        this.activity = activity;
        this.order = order;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any other button only dismisses the dialog and leaves the confirm page open.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The payment number, balance, order number, shop, aid and both flags all come from
            // the one order passed in at construction.
            PayActivity.startActivity(activity, order.getPayment_no(), order.getOrder_buyer_pay_balance(), order.getOrder_no(), order.getShop_id(), order.getAid(), order.getGlobalPayInt(), order.getIsSupportBankInt());
            activity.finish();
        }
    }
}
