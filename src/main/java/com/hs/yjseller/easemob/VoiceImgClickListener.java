/*
 * Click handler for the chat's voice button. Each tap goes to showVoiceClick on
 * SingleChatActivity.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The voice button: opens the voice panel.
 */
class VoiceImgClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    VoiceImgClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVoiceClick();
    }
}
