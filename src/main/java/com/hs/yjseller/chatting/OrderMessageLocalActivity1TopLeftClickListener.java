/*
 * Forwards a tap on the local order message screen's top-left view to the activity's
 * common_toplayout_left method, keeping no state.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class OrderMessageLocalActivity1TopLeftClickListener implements View.OnClickListener {
    final OrderMessageLocalActivity1 activity;

    OrderMessageLocalActivity1TopLeftClickListener(OrderMessageLocalActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
