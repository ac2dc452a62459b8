package com.hs.yjseller.market;

import android.widget.PopupWindow;

/** Closing the type menu turns the arrow back. */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SearchActivity activity;

    PopupDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.hiddenRotationArrowView();
    }
}
