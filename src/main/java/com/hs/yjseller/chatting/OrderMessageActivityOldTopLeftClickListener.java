/*
 * Forwards a tap on the top-left view of OrderMessageActivity_old to that activity's
 * common_toplayout_left method, keeping no state.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class OrderMessageActivityOldTopLeftClickListener implements View.OnClickListener {
    final OrderMessageActivity_old activity;

    OrderMessageActivityOldTopLeftClickListener(OrderMessageActivity_old activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
