/*
 * Keeps the fragment's isAniming flag true from the start to the end of an animation, using the
 * nineoldandroids listener adapter.
 */
package com.hs.yjseller.market;

class ConsignmentAnimListenerAlt extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final ConsignmentFragment fragment;
    ConsignmentAnimListenerAlt(ConsignmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        // Set when the animation starts.
        fragment.isAniming = true;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // Only onAnimationEnd clears the flag; onAnimationCancel keeps the adapter's default.
        fragment.isAniming = false;
    }
}
