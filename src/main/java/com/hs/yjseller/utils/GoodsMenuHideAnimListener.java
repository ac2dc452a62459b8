/*
 * Keeps the goods menu window's isAniming flag true across its hide animation, and at the end
 * hides both the panel (topView) and its background.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** When the slide-out ends, panel and background are hidden; isAniming covers the run. */
class GoodsMenuHideAnimListener extends AnimatorListenerAdapter {
    final GoodsMenuSelectPopWindow popWindow;
    final View bg;
    final View topView;

    GoodsMenuHideAnimListener(GoodsMenuSelectPopWindow popWindow, View bg, View topView) {
        this.popWindow = popWindow;
        this.bg = bg;
        this.topView = topView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popWindow.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popWindow.isAniming = false;
        // Both views stay on screen until the slide-out has finished, so it can be seen; INVISIBLE
        // keeps their layout space.
        topView.setVisibility(View.INVISIBLE);
        bg.setVisibility(View.INVISIBLE);
    }
}
