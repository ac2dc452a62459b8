/*
 * Opens the detail screen for the order at the stored list position. Orders with a refund status
 * go to the refund screen with request code 106, and all others go to the order detail screen with
 * request code 104. Each launch goes through the adapter's fragment when one is set, and otherwise
 * through its context.
 */
package com.hs.yjseller.adapters;

import android.view.View;

import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.ordermanager.OrderInfoDetailActivity;
import com.hs.yjseller.ordermanager.OrdersActivistActivity;

//跳转订单详情，按钮点击事件
class OrderDetailClickListener implements View.OnClickListener {
    private final OrderAdapter adapter;
    /**
     * Set through setPosition before a click; if it is never set it stays 0, and the first order
     * is opened.
     */
    private int position;

    OrderDetailClickListener(OrderAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final OrderInfo orderInfo = adapter.dataList.get(position);
        if (orderInfo.getRefund_info() != null && orderInfo.getRefund_info().getRefund_status() != null) {
            if (adapter.fragment != null) {
                OrdersActivistActivity.startActivityForResult(adapter.fragment, 106, position, adapter.dataList.get(position));
            } else {
                OrdersActivistActivity.startActivityForResult(adapter.context, 106, position, adapter.dataList.get(position));
            }
        } else {
            if (adapter.fragment != null) {
                OrderInfoDetailActivity.startActivityForResult(adapter.fragment, 104, position, adapter.dataList.get(position));
            } else {
                OrderInfoDetailActivity.startActivityForResult(adapter.context, 104, position, adapter.dataList.get(position));
            }
        }
    }

}
