/*
 * Passes the refund number shown in refundNoTxtView to D.showCopyDialog on a long press.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

import com.hs.yjseller.utils.D;

class RefundNoLongClickListener implements View.OnLongClickListener {
    final OrdersActivistActivity activity;

    RefundNoLongClickListener(OrdersActivistActivity activitypara) {
        super();
        activity = activitypara;
    }

    public boolean onLongClick(View view) {
        D.showCopyDialog(activity, activity.refundNoTxtView.getText().toString());
        // Returning false leaves the long press unconsumed, so a click may still follow.
        return false;
    }
}
