/*
 * Click handler fixed to one filter item's position; a click forwards that position and the
 * clicked view to the adapter's filter callback.
 */
package com.hs.yjseller.adapters;

import android.view.View;

class BillFilterClickListener implements View.OnClickListener {

    final BillFilterAdapter adapter;

    final int position;

    BillFilterClickListener(BillFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // When no callback is set, the click does nothing.
        if (adapter.iBillFilterCallBack != null) {
            adapter.iBillFilterCallBack.refreshBillList(this.position, v);
        }
    }
}
