package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The keyboard button beside the voice panel: back to typing.
 */
class SingleChatVoiceKeyboardClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SingleChatVoiceKeyboardClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyBoardClick();
    }
}
