/*
 * Forwards a tap on the order message screen's top-left view to the activity's
 * common_toplayout_left method.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class OrderMessageActivityTopLeftClickListener implements View.OnClickListener {
    final OrderMessageActivity activity;

    OrderMessageActivityTopLeftClickListener(OrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
