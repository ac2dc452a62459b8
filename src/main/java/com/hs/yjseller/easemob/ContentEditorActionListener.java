/*
 * Sends on the keyboard's send action and consumes it by returning true; any other editor action
 * returns false, so the default handling, such as moving focus, still runs.
 */
package com.hs.yjseller.easemob;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's send key sends the typed text.
 */
class ContentEditorActionListener implements TextView.OnEditorActionListener {
    final SingleChatActivity activity;

    ContentEditorActionListener(SingleChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendMsgClick();
            return true;
        }
        return false;
    }
}
