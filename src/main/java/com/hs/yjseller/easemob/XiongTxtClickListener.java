package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The bear faces tab of the face panel.
 */
class XiongTxtClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    XiongTxtClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.xiongFaceClick();
    }
}
