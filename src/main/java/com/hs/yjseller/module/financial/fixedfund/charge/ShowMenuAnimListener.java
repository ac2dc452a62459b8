/*
 * Animator listener for the slide-in. At start it flags the activity as animating and makes the
 * view visible, so it is drawn while it moves in from the right. At end it keeps the view visible
 * and clears the flag, so showMenuAnim and hiddenMenuAnim can start again.
 */
package com.hs.yjseller.module.financial.fixedfund.charge;

import android.view.View;

class ShowMenuAnimListener implements com.nineoldandroids.animation.Animator.AnimatorListener {

    final FxFdBankSearchActivity activity;
    final View view;

    ShowMenuAnimListener(FxFdBankSearchActivity act, View v) {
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
        view.setVisibility(View.VISIBLE);
        activity.isAniming = false;
    }

    @Override
    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
    }

    @Override
    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
    }

}
