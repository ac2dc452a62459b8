/*
 * Hides the chat's follow bar with GONE, so it gives up its space; no request is sent.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * Closes the follow bar.
 */
class AttentionCloseClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    AttentionCloseClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.layoutAttention.setVisibility(View.GONE);
    }
}
