package com.hs.yjseller.easemob.group;

import com.hs.yjseller.utils.InputMethodUtil;

/** Opens the keyboard on the search field once the screen has settled. */
class GroupUserSearchFocusRunnable implements Runnable {
    final GroupUserSearchActivity activity;

    GroupUserSearchFocusRunnable(GroupUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodUtil.showSoftInput(activity, activity.searchEdit);
    }
}
