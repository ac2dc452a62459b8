package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The keyboard button beside the faces: back to typing.
 */
class FaceKeyboardClickListener implements View.OnClickListener {
    final IMSingleChatActivity activity;

    FaceKeyboardClickListener(IMSingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyBoardClick();
    }
}
