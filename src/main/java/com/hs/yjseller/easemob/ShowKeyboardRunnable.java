/*
 * Raises the soft keyboard on the chat's contentEditTxt through InputMethodUtil each time it is
 * run.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.utils.InputMethodUtil;

/**
 * Opens the keyboard on a restored draft.
 */
class ShowKeyboardRunnable implements Runnable {
    final SingleChatActivity activity;

    ShowKeyboardRunnable(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodUtil.showSoftInput(activity, activity.contentEditTxt);
    }
}
