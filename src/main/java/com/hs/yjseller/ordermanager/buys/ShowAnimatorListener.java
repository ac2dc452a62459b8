package com.hs.yjseller.ordermanager.buys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the popup buttons and backdrop visible as they start sliding down.
 */
class ShowAnimatorListener extends AnimatorListenerAdapter {
    final BuyerOrderListActivity activity;

    ShowAnimatorListener(BuyerOrderListActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animator animation) {
        activity.bottomBtnLinLay.setVisibility(View.VISIBLE);
        activity.linear_popup_background.setVisibility(View.VISIBLE);
    }
}
