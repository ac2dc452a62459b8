/*
 * Listener for the popup show animation of ShareTaskListActivity. Only the start callback acts,
 * making popuplayout and its grey backdrop visible.
 */
package com.hs.yjseller.module.earn.sharedprofit;

import android.view.View;

class PopupShowListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    PopupShowListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    /**
     * Showing at the start makes both layers visible during the entry animation.
     */
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        this.activity.popuplayout.setVisibility(View.VISIBLE);
        this.activity.popuplayout_grey.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }

    final ShareTaskListActivity activity;
}
