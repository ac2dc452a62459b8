package com.hs.yjseller.home.popmanager.dialog;

import android.view.animation.Animation;

/**
 * The popup has shrunk away: only now does the window close, without another transition.
 */
class ScaleDownAnimationListener implements Animation.AnimationListener {

    final SpeedyRegisterDialog dialog;

    ScaleDownAnimationListener(SpeedyRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.backNoAnim();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
