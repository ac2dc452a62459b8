package com.hs.yjseller.easemob.group;

import android.view.ViewTreeObserver;

/** Once the list is laid out, the empty page is sized for the current query. */
class GroupUserSearchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GroupUserSearchActivity activity;

    GroupUserSearchLayoutListener(GroupUserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.switchEmptyView(activity.searchEdit.getText().toString());
    }
}
