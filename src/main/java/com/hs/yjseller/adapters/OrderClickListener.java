/*
 * Opens the orders activity for a result, with request code 1, passing the message's order number
 * and refund number. Both must be non-empty, otherwise the tap is ignored.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.ordermanager.OrdersActivistActivity;
import com.hs.yjseller.utils.Util;

class OrderClickListener implements View.OnClickListener {
    final EaseChatAdapter adapter;
    final EaseMessageObject message;

    OrderClickListener(EaseChatAdapter adapter, EaseMessageObject message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        if (Util.isEmpty(message.getOrder_no()) || Util.isEmpty(message.getRefund_no()))
            return;
        OrdersActivistActivity.startActivityForResult(adapter.context, 1, message.getOrder_no(), message.getRefund_no());
    }
}
