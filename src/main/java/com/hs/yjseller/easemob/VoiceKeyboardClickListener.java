package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The keyboard button beside the voice panel: back to typing.
 */
class VoiceKeyboardClickListener implements View.OnClickListener {
    final IMSingleChatActivity activity;

    VoiceKeyboardClickListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyBoardClick();
    }
}
