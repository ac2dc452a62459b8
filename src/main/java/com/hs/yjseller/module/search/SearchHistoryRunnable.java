package com.hs.yjseller.module.search;

import com.hs.yjseller.utils.InputMethodUtil;

/** Posted when the history page is shown again: puts the caret at the end of the text and opens the keyboard. */
class SearchHistoryRunnable implements Runnable {
    final AbstractSearchResultActivity activity;

    SearchHistoryRunnable(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchEditTxt.setSelection(activity.searchEditTxt.getText().length());
        activity.searchEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(activity, activity.searchEditTxt);
    }
}
