/*
 * Acts on a choice in the order contact dialog by matching the chosen item's text. "在线咨询" (online
 * consult) starts the consult screen for the order's wp_aid. "取消" (cancel) only closes the dialog.
 * Any other text dials the order's wp contact number through the adapter.
 */
package com.hs.yjseller.adapters;

import android.content.DialogInterface;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.market.ConsultTransitActivity;

class ContactChoiceListener implements DialogInterface.OnClickListener {

    private final OrderAdapter adapter;
    private final String items[];
    private final OrderInfo orderInfo;

    ContactChoiceListener(OrderAdapter adapter, String items[], OrderInfo orderInfo) {
        this.adapter = adapter;
        this.items = items;
        this.orderInfo = orderInfo;
    }

    public void onClick(DialogInterface dialog, int item) {
        String value = items[item];
        if ("在线咨询".equals(value)) {
            ConsultTransitActivity.startActivityMaster(adapter.context, orderInfo.getWp_aid());
        } else if ("取消".equals(value)) {
            // cancel
        } else {
            //打开拨打电话界面
            adapter.callPhone(orderInfo.getWp_contact());
        }
        dialog.dismiss();
    }
}
