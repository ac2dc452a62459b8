/*
 * Forwards a tap on the voice button to the IM chat screen's showVoiceClick, which opens the voice
 * panel.
 */
package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The voice button: opens the voice panel.
 */
class OptionalViewClickListener implements View.OnClickListener {
    final IMSingleChatActivity activity;

    OptionalViewClickListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showVoiceClick();
    }
}
