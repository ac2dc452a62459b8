/*
 * Holds the widgets of one withdrawal row (its layout, title, amount, status text and divider)
 * alongside the adapter it belongs to.
 */
package com.hs.yjseller.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BillFlowWithdrawalViewHolder {

    final BillFlowWithdrawalAdapter adapter;

    RelativeLayout layout;

    TextView titleText;

    TextView amountText;

    TextView statusText;

    View divider;

    BillFlowWithdrawalViewHolder(BillFlowWithdrawalAdapter adapter) {
        this.adapter = adapter;
    }
}
