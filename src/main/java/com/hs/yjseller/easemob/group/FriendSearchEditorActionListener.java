/*
 * Editor action handler for the friend search box. It starts FriendSearchActivity's search from an
 * Enter or Home key event or from the IME search action, and it returns whether it consumed the
 * action.
 */
package com.hs.yjseller.easemob.group;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FriendSearchEditorActionListener implements TextView.OnEditorActionListener {

    final FriendSearchActivity activity;

    FriendSearchEditorActionListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME option is reset to search on every editor action, before the event is examined.
        activity.searchEditTxt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        boolean doneAction = false;
        // Only key events with Enter or Home start a search. When the event is null, the search
        // action id starts a search.
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    || event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    activity.search();
                }
                // Both the down and the up event of Enter or Home are consumed, but only the down
                // event searches, so one key press runs one search.
                doneAction = true;
            }
        } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.search();
            doneAction = true;
        }
        return doneAction;
    }
}
