package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The back arrow: leaves the chat, asking first when a service session would end.
 */
class TopLeftClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    TopLeftClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.common_toplayout_left();
    }
}
