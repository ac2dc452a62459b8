package com.hs.yjseller.module.search;

import com.hs.yjseller.utils.InputMethodUtil;

/** Posted when the screen opens on the history page: focuses the search box and shows the keyboard. */
class InitialHistoryRunnable implements Runnable {
    final AbstractSearchResultActivity activity;

    InitialHistoryRunnable(AbstractSearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(activity, activity.searchEditTxt);
    }
}
