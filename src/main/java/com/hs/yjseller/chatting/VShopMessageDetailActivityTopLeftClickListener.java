/*
 * Forwards a tap on the message detail screen's top-left view to the activity's
 * common_toplayout_left method, keeping no state.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class VShopMessageDetailActivityTopLeftClickListener implements View.OnClickListener {
    final VShopMessageDetailActivity activity;

    VShopMessageDetailActivityTopLeftClickListener(VShopMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
