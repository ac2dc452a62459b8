/*
 * Acts only in onAnimationStart, reaching into the activity's popuplayout and popuplayout_grey
 * fields. End, cancel and repeat are left empty, so a cancelled animation still leaves both views
 * visible.
 */
package com.hs.yjseller.module.financial.fixedfund.profile;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/** The pop-up list and its grey backdrop become visible as the slide-in starts. */
class PopupShowAnimListener implements AnimatorListener {
    final FxFdRewardListActivity activity;

    PopupShowAnimListener(FxFdRewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        activity.popuplayout.setVisibility(View.VISIBLE);
        activity.popuplayout_grey.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
