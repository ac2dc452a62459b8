/*
 * Sets PersonalHomeActivity's isAniming flag for the span of an animation, true at start and false
 * at end, so the activity can tell an animation is running.
 */
package com.hs.yjseller.homepage;

class PersonalHomeAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final PersonalHomeActivity activity;

    PersonalHomeAnimatorListener(PersonalHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = true;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = false;
    }
}
