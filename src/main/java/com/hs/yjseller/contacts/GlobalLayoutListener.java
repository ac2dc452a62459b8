package com.hs.yjseller.contacts;

import android.view.ViewTreeObserver;

/** Once the list is laid out, the empty page is sized for the current query. */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ContactsSearchLocalActivity activity;

    GlobalLayoutListener(ContactsSearchLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.switchEmptyView(activity.searchEdit.getText().toString());
    }
}
