/*
 * Listener for the popup hide animation of ShareTaskListActivity. Only the end callback acts,
 * making popuplayout and its grey backdrop invisible.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.view.View;

class PopupHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    PopupHideListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
    }

    /**
     * Hiding at the end keeps the popup visible while the animation plays.
     */
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        this.activity.popuplayout.setVisibility(View.INVISIBLE);
        this.activity.popuplayout_grey.setVisibility(View.INVISIBLE);
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }

    final ShareTaskListActivity activity;
}
