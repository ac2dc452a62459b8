/*
 * Animator listener for the popup's hide animation. Only the end callback acts: it makes the
 * option layout and its grey backdrop invisible after they have slid and faded out.
 */
package com.hs.yjseller.module.earn;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class PopupHideAnimatorListener implements AnimatorListener {
    final StatisticsActionActivity activity;

    PopupHideAnimatorListener(StatisticsActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // Doing this at the end keeps the views on screen during the animation. INVISIBLE is also
        // what the activity's toggle checks before showing the popup again.
        activity.popupLayout.setVisibility(View.INVISIBLE);
        activity.popupLayoutGrey.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
