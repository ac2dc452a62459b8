/*
 * Forwards a click on its view to OrdersActivistActivity.copyClick and adds no logic of its own.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * Copies the receiver's WeChat nickname.
 */
class CopyClickListener implements View.OnClickListener {
    final OrdersActivistActivity activity;

    CopyClickListener(OrdersActivistActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.copyClick();
    }
}
