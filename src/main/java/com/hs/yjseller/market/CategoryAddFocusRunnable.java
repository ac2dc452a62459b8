/*
 * When run, focuses the add-category text field and then shows the soft keyboard for that same
 * field.
 */
package com.hs.yjseller.market;

import com.hs.yjseller.utils.InputMethodUtil;

class CategoryAddFocusRunnable implements Runnable {
    final CategoriesActivity activity;
    CategoryAddFocusRunnable(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Focus is requested before InputMethodUtil is asked to show the keyboard.
        activity.categoryAddEditTxt.requestFocus();
        InputMethodUtil.showSoftInput(activity, activity.categoryAddEditTxt);
    }
}
