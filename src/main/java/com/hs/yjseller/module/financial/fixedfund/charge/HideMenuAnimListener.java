/*
 * Animator listener for the slide-out. At start it marks the activity as animating and keeps the
 * view visible so the movement can be seen. At end it clears the flag and makes the view
 * INVISIBLE, which hiddenMenuAnim then treats as already hidden.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class HideMenuAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final FxFdBankSearchActivity activity;
    final View view;

    HideMenuAnimListener(FxFdBankSearchActivity act, View v) {
        this.activity = act;
        this.view = v;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = true;
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        activity.isAniming = false;
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
    }

}
