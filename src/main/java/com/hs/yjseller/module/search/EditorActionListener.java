/*
 * Starts a search when the keyboard's search action or an Enter key comes from the search box. It
 * clears any chosen suggestion first.
 */
package com.hs.yjseller.module.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hs.yjseller.utils.Util;

/** The keyboard's search key searches the text in the box (or the type's default word). */
class EditorActionListener implements TextView.OnEditorActionListener {
    final AbstractSearchResultActivity activity;

    EditorActionListener(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter arrives with an event, while the IME action may arrive with none. When
        // there is an event, only ACTION_DOWN searches, so one key press searches once. The action
        // is consumed even when the text is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (!Util.isEmpty(activity.getSearchTxt()) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                activity.currSuggestVo = null;
                activity.search();
            }
            return true;
        }
        return false;
    }
}
