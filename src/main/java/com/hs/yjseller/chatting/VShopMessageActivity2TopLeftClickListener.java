/*
 * Forwards a tap on the top-left view of VShopMessageActivity2 to the activity's
 * common_toplayout_left method.
 */
package com.hs.yjseller.chatting;

import android.view.View;

class VShopMessageActivity2TopLeftClickListener implements View.OnClickListener {
    final VShopMessageActivity2 activity;

    VShopMessageActivity2TopLeftClickListener(VShopMessageActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
