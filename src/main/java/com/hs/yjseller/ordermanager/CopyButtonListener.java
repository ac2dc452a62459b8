/*
 * Forwards a click on its view to OrderInfoDetailActivity.copyClick and adds no logic of its own.
 */
package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * Copies the receiver's nickname.
 */
class CopyButtonListener implements View.OnClickListener {
    final OrderInfoDetailActivity activity;

    CopyButtonListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.copyClick();
    }
}
