/*
 * Forwards a tap on the order message screen's top-left view to the activity's
 * common_toplayout_left method.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class OrderMessageActivity2TopLeftClickListener implements View.OnClickListener {
    final OrderMessageActivity2 activity;

    OrderMessageActivity2TopLeftClickListener(OrderMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
