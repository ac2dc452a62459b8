package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/** The pop-up list and its grey backdrop are hidden once the slide-out ends (INVISIBLE keeps the measured height). */
class PopupDismissAnimListener implements AnimatorListener {
    final FxFdRewardListActivity activity;

    PopupDismissAnimListener(FxFdRewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.popuplayout.setVisibility(View.INVISIBLE);
        activity.popuplayout_grey.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
