package com.hs.yjseller.home;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Lets the next tab bar animation start once this one has ended.
 */
class ShowTabAnimStateListener extends AnimatorListenerAdapter {

    final VDNewMainActivity activity;

    ShowTabAnimStateListener(VDNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.isAniming = false;
    }
}
