/*
 * Animator listener that makes the search activity's type panel visible when the animation starts,
 * so the panel is on screen for the whole slide-in. The other animator callbacks keep the
 * adapter's empty behaviour.
 */
package com.hs.yjseller.market;

import android.view.View;

/** Shows the type panel as its slide-in starts. */
class ShowTypeAnimatorListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final SearchActivity activity;

    ShowTypeAnimatorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.typeLinLay.setVisibility(View.VISIBLE);
    }
}
