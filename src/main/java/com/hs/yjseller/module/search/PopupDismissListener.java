/*
 * Hands the arrow view given at construction back to the activity when the popup closes.
 */
package com.hs.yjseller.module.search;

import android.view.View;
import android.widget.PopupWindow;

/** Closing the type menu turns its arrow back. */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final AbstractSearchResultActivity activity;
    final View arrowView;

    PopupDismissListener(AbstractSearchResultActivity activity, View arrowView) {
        this.activity = activity;
        this.arrowView = arrowView;
    }

    @Override
    public void onDismiss() {
        // The same arrow passed in when the popup was built is turned back.
        activity.hiddenRotationArrowView(arrowView);
    }
}
