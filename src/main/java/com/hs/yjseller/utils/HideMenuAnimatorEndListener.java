/*
 * Listens to the sort menu popup's hide animation and keeps its isAniming flag true from start to
 * end.
 */
package com.hs.yjseller.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/** Hides the menu and its mask once the slide-up ends and clears the animating flag. */
class HideMenuAnimatorEndListener extends AnimatorListenerAdapter {
    final ForOrderSortGridPopupWindow popupWindow;
    final View maskView;
    final View menuView;

    HideMenuAnimatorEndListener(ForOrderSortGridPopupWindow popupWindow, View maskView, View menuView) {
        this.popupWindow = popupWindow;
        this.maskView = maskView;
        this.menuView = menuView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        popupWindow.isAniming = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        popupWindow.isAniming = false;
        // The menu and its mask are hidden only at the end, so both stay on screen while the slide
        // runs; INVISIBLE keeps their space in the layout.
        menuView.setVisibility(View.INVISIBLE);
        maskView.setVisibility(View.INVISIBLE);
    }
}
