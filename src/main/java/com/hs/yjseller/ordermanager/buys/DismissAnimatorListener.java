package com.hs.yjseller.ordermanager.buys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Marks the popup as hiding while it slides up, and hides it when the animation ends.
 */
class DismissAnimatorListener extends AnimatorListenerAdapter {
    final BuyerOrderListActivity activity;

    DismissAnimatorListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animator animation) {
        activity.isHidding = true;
    }

    public void onAnimationEnd(Animator animation) {
        activity.bottomBtnLinLay.setVisibility(View.GONE);
        activity.linear_popup_background.setVisibility(View.GONE);
        activity.isHidding = false;
    }
}
