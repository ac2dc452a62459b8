/*
 * Acts on the three-item contact menu for an order with no known user. The first item calls the
 * receiver's mobile, the second sends it a text, and the cancel item does nothing.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.entities.OrderInfo;

class OrderPhoneDialogListener implements android.content.DialogInterface.OnClickListener {
    private final OrderOperationClickListener parent;

    OrderPhoneDialogListener(OrderOperationClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        OrderInfo orderInfo = parent.adapter.dataList.get(parent.position);
        switch (position) {
            case 0:
                parent.adapter.callPhone(orderInfo.getReceiver_mobile());
                break;
            case 1:
                parent.adapter.sendSms(orderInfo.getReceiver_mobile());
                break;
        }
    }
}
