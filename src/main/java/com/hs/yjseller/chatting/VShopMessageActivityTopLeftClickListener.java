/*
 * Forwards a tap on the top-left view of VShopMessageActivity to the activity's
 * common_toplayout_left method.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class VShopMessageActivityTopLeftClickListener implements View.OnClickListener {
    final VShopMessageActivity activity;

    VShopMessageActivityTopLeftClickListener(VShopMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
