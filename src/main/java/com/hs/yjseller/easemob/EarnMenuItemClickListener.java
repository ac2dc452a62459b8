package com.hs.yjseller.easemob;

import android.view.View;

/**
 * The keyboard button beside the voice panel: back to typing.
 */
class EarnMenuItemClickListener implements View.OnClickListener {
    final SingleChatActivity activity;

    EarnMenuItemClickListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showKeyBoardClick();
    }
}
