/*
 * Like ReceiverDialogListener, with a third item. It fetches the order at the stored position on
 * each click; index 0 calls and index 1 texts the receiver mobile, and index 2 opens
 * CustomerDetailActivity for the order's user_id.
 */
package com.hs.yjseller.ordermanager.base.adapter;

import android.content.DialogInterface;
import com.hs.yjseller.customermanager.CustomerDetailActivity;
import com.hs.yjseller.entities.OrderInfo;

/**
 * Index 0 calls and 1 texts the receiver's mobile, 2 opens the customer's detail; cancel does nothing.
 */
class ReceiverWithUserDialogListener implements DialogInterface.OnClickListener {
    final SellerOrderAdapter adapter;
    final int position;

    ReceiverWithUserDialogListener(SellerOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Read at click time from the adapter's current list.
        OrderInfo orderInfo = adapter.dataList.get(position);
        switch (which) {
            case 0:
                adapter.callPhone(orderInfo.getReceiver_mobile());
                break;
            case 1:
                adapter.sendSms(orderInfo.getReceiver_mobile());
                break;
            // Only this item uses the user_id rather than the receiver mobile.
            case 2:
                CustomerDetailActivity.startActivity(adapter.context, orderInfo.getUser_id());
                break;
        }
    }
}
