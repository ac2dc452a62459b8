/*
 * Makes the given view visible when its animation starts, and clears PersonalHomeActivity's
 * isAniming flag when the animation ends or is cancelled. Nothing in this class sets the flag to
 * true.
 */
package com.hs.yjseller.homepage;

import android.view.View;

class PersonalHomeViewAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final PersonalHomeActivity activity;
    final View view;

    PersonalHomeViewAnimatorListener(PersonalHomeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = false;
    }

    /**
     * Handling cancel as well keeps the flag from staying true after an interrupted animation.
     */
    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = false;
    }
}
