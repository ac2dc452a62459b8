package com.hs.yjseller.fortune;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * While the bill-type panel of FortuneListActivity slides up it is marked as hiding; at the end it
 * and its grey mask are gone.
 */
class DismissAnimatorListener extends AnimatorListenerAdapter {

    final FortuneListActivity activity;

    DismissAnimatorListener(FortuneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isHidding = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.popuplayout.setVisibility(View.GONE);
        activity.popuplayout_grey.setVisibility(View.GONE);
        activity.isHidding = false;
    }
}
