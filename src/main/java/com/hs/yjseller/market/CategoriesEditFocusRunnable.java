/*
 * When run, asks InputMethodUtil to show the soft keyboard for the activity's categoryEditTxt;
 * unlike CategoryAddFocusRunnable it does not request focus first.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.utils.InputMethodUtil;

class CategoriesEditFocusRunnable implements Runnable {
    final  CategoriesEditActivity activity;
    CategoriesEditFocusRunnable(CategoriesEditActivity activity) {
        this.activity = activity;
    }

    public void run() {
        InputMethodUtil.showSoftInput(activity, activity.categoryEditTxt);
    }
}
