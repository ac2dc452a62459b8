/*
 * Forwards a click on its view to OrdersActivistActivity.phoneClick and adds no logic of its own.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * Offers the receiver's number to call.
 */
class PhoneClickListener implements View.OnClickListener {
    final OrdersActivistActivity activity;

    PhoneClickListener(OrdersActivistActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.phoneClick();
    }
}
