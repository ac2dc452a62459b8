/*
 * Holds the amount and title text views of one cash flow row, together with its adapter.
 */
package com.hs.yjseller.adapters;

import android.widget.TextView;

class BillCashFlowViewHolder {

    final BillCashFlowListAdapter adapter;

    TextView amountText;

    TextView titleText;

    BillCashFlowViewHolder(BillCashFlowListAdapter adapter) {
        this.adapter = adapter;
    }
}
