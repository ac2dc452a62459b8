/*
 * Keeps the channel panel visible while the animation it is attached to runs, and hides it when
 * that animation ends.
 */
package com.hs.yjseller.customermanager;

import android.view.View;

class ChannelLayoutToggleAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener{

    final CustomerManagerActivity activity;

    ChannelLayoutToggleAnimListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
        activity.channelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
        // INVISIBLE rather than GONE matters: SlideGuideClickListener reopens the channel panel
        // only when its visibility is exactly INVISIBLE.
        activity.channelLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

    }
    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

    }
}
