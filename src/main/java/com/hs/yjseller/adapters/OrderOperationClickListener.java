/*
 * Opens a contact menu for the order at the stored list position. The phone and extended dialog
 * listeners read the adapter and position back from this object's fields.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.Util;

class OrderOperationClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    int position;

    OrderOperationClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        OrderInfo orderInfo = adapter.dataList.get(position);
        String[] items = new String[]{"拨打电话", "发送短信", "查看客户详情", "取消"};
        // With no user id (empty or "0") the customer detail item is dropped and the shorter
        // three-item menu is shown.
        if (Util.isEmpty(orderInfo.getUser_id()) || "0".equals(orderInfo.getUser_id())) {
            items = new String[]{"拨打电话", "发送短信", "取消"};
            D.show(adapter.context, "", items, new OrderPhoneDialogListener(this));
        } else {
            D.show(adapter.context, "", items, new OrderExtendedDialogListener(this));
        }
    }
}
