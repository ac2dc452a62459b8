package com.hs.yjseller.ordermanager;

import android.view.View;

/**
 * The title's back arrow leaves the screen with its result.
 */
class BackButtonListener implements View.OnClickListener {
    final OrderInfoDetailActivity activity;

    BackButtonListener(OrderInfoDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.back();
    }
}
