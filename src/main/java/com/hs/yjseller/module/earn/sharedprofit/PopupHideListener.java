package com.hs.yjseller.module.earn.sharedprofit;

/**
 * Hides both popup layers when callback b fires.
 */
class PopupHideListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    PopupHideListener(ShareTaskListActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // 4 is View.INVISIBLE.
        this.activity.popuplayout.setVisibility(4);
        this.activity.popuplayout_grey.setVisibility(4);
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {
    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {
    }

    final ShareTaskListActivity activity;
}
