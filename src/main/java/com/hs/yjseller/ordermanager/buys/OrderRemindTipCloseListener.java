/*
 * Click handler that finishes the tip activity on any tap and ignores the clicked view.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.View;

/**
 * The close icon closes the rules tip.
 */
class OrderRemindTipCloseListener implements View.OnClickListener {
    final OrderRemindTipActivity activity;

    OrderRemindTipCloseListener(OrderRemindTipActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
