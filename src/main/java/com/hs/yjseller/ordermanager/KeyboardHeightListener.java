/*
 * Measures the soft keyboard's height on each global layout and stores the first plausible value
 * in DeliverInfoActivity.keyBoardHeight.
 */
package com.hs.yjseller.ordermanager;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DeliverInfoActivity activity;

    KeyboardHeightListener(DeliverInfoActivity activitypara) {
        super();
        activity = activitypara;
    }

    public void onGlobalLayout() {
        // A stored value above 100 pixels counts as already measured, so later layouts skip the
        // work.
        if (activity.keyBoardHeight <= 100) {
            Rect r = new Rect();
            activity.keyboradListenReLay.getWindowVisibleDisplayFrame(r);
            int screenHeight = activity.keyboradListenReLay.getRootView().getHeight();
            // Root height minus visible frame height, then minus the status bar: 1920 − 1100 − 60
            // = 760 is stored, while a hidden keyboard leaves a value near zero that the 100-pixel
            // threshold ignores.
            int heightDifference = screenHeight - (r.bottom - r.top);
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                heightDifference -= activity.getResources().getDimensionPixelSize(resourceId);
            }
            if (heightDifference > 100) {
                activity.keyBoardHeight = heightDifference;
            }
        }
    }
}
