/*
 * Keeps the goods menu window's isAniming flag true across its show animation, setting it at the
 * start and clearing it at the end.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** Panel and background become visible as the slide-in starts; isAniming covers the run. */
class GoodsMenuShowAnimListener extends AnimatorListenerAdapter {
    final GoodsMenuSelectPopWindow popWindow;
    final View bg;
    final View topView;

    GoodsMenuShowAnimListener(GoodsMenuSelectPopWindow popWindow, View bg, View topView) {
        this.popWindow = popWindow;
        this.bg = bg;
        this.topView = topView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popWindow.isAniming = true;
        // Panel and background appear together before the first frame, so the slide-in is visible
        // from its start.
        topView.setVisibility(View.VISIBLE);
        bg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popWindow.isAniming = false;
    }
}
