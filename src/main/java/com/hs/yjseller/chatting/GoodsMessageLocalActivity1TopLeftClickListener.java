/*
 * Forwards a tap on the top-left view of the local goods message screen to that activity's
 * common_toplayout_left method.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class GoodsMessageLocalActivity1TopLeftClickListener implements View.OnClickListener {
    final GoodsMessageLocalActivity1 activity;

    GoodsMessageLocalActivity1TopLeftClickListener(GoodsMessageLocalActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
