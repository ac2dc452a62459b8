package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The keyboard button beside the faces: back to typing.
 */
class SingleChatFaceKeyboardClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    SingleChatFaceKeyboardClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyBoardClick();
    }
}
