package com.hs.yjseller.home;

import android.view.Gravity;
import android.view.ViewTreeObserver;

/**
 * The guide popup needs a laid-out parent as its anchor, so it is shown on the first layout pass.
 */
class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MyFragment fragment;

    PopupLayoutListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.popuParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (fragment.mPopupWindow != null && !fragment.mPopupWindow.isShowing() && fragment.getActivity() != null) {
            fragment.mPopupWindow.showAtLocation(fragment.popuParent, Gravity.CENTER, 0, 0);
        }
    }
}
