/*
 * Animation-end handler for the order search box. When the animation finishes, it sets the edit
 * text's layout width to the selectMinWidth given at construction, reapplies the params and
 * requests focus.
 */
package com.hs.yjseller.ordermanager.buys;

import android.view.ViewGroup;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Fixes the search box at its final width and puts the cursor in it.
 */
class AnimEndListener extends AnimatorListenerAdapter {
    final BuyerOrderSearchActivity activity;
    final int selectMinWidth;

    AnimEndListener(BuyerOrderSearchActivity activity, int selectMinWidth) {
        this.activity = activity;
        this.selectMinWidth = selectMinWidth;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup.LayoutParams params = activity.contentEditTxt.getLayoutParams();
        params.width = selectMinWidth;
        // setLayoutParams is needed after the width changes so that the view lays out again.
        activity.contentEditTxt.setLayoutParams(params);
        activity.contentEditTxt.requestFocus();
    }
}
