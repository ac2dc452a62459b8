/*
 * Passes the address currently shown in receiverAddressTxtView to D.showCopyDialog on a long
 * press.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.utils.D;

class ReceiverAddressLongClickListener implements View.OnLongClickListener {
    final OrdersActivistActivity activity;

    ReceiverAddressLongClickListener(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public boolean onLongClick(View view) {
        D.showCopyDialog(activity, activity.receiverAddressTxtView.getText().toString());
        // Returning false does not consume the long press, so a click can still fire when the
        // finger lifts.
        return false;
    }
}
