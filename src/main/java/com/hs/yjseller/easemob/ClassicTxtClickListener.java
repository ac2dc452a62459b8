package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The classic faces tab of the face panel.
 */
class ClassicTxtClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    ClassicTxtClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.classicFaceClick();
    }
}
