/*
 * Handles a show animation, as the counterpart of HideViewAnimatorListener. The view is made
 * VISIBLE at start and is VISIBLE again at end. The activity's isAniming flag is set at start and
 * cleared at end.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ShowViewAnimatorListener implements AnimatorListener {
    final BaseGoodsDetActivity activity;
    final View view;

    ShowViewAnimatorListener(BaseGoodsDetActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The flag is raised before the first frame, and the view is made visible so the animation
        // can be seen from its start.
        activity.isAniming = true;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
        activity.isAniming = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
