/*
 * Handles a hide animation. The view is made VISIBLE while the animation plays and INVISIBLE when
 * it ends, and the activity's isAniming flag is set at start and cleared at end. INVISIBLE keeps
 * the view's layout space, unlike GONE.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class HideViewAnimatorListener implements AnimatorListener {
    final BaseGoodsDetActivity activity;
    final View view;

    HideViewAnimatorListener(BaseGoodsDetActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.isAniming = true;
        // Visibility is forced on at start so the view can be seen animating out, even if it was
        // hidden before.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
